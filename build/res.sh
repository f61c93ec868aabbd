#!/usr/bin/env bash
# Runs in Maven's generate-sources phase. Unpacks the libraries that maven-dependency-plugin copied
# to target/libs and puts their classes in target/classes (androidx.test:monitor's in
# target/test-classes), so that both class paths see them. Then Debian's aapt links the app's res/
# with every library's res/ against Debian's framework-res.apk into target/app.apk, which
# Robolectric loads, and the R classes it generates are compiled into target/classes.
set -e
cd "$(dirname "$0")/../target"
rm -rf aar gen && mkdir -p aar gen classes test-classes
res=() pkgs=
for f in libs/*; do
  out=classes; [[ $f == libs/monitor-* ]] && out=test-classes
  [[ $f == *.jar ]] && { unzip -qo "$f" -d $out; continue; }
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done

# aapt v1 predates some syntax of aapt2 and knows the framework of API 29 only: rewrite what it
# rejects into its older equivalents, and leave out the -v31 folders that name API 31 resources.
# androidx.core's android:lStar (API 31) becomes a local attr of the same R field name, which no
# colour sets, as on API 29.
rm -rf aar/*/res/*-v31
perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="(android:\w+)"/<attr name="$1"/g;
  s/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/;
  s/<dimen (name="\w+">[\d.]+%)<\/dimen>/<item type="dimen" $1<\/item>/g' aar/*/res/values/values.xml
m=$(echo aar/material-*/res)
perl -0ni -e 'BEGIN { local $/; open(F, "'$m'/values/values.xml"); %m = <F> =~ /<macro name="(\w+)">([^<]*)<\/macro>/g }
  s/<macro name[^>]*>[^<]*<\/macro>\s*//g; 1 while s/\@macro\/(\w+)/$m{$1}/g; print' $(grep -rl '@macro/\|<macro' $m)
perl -pi -e 's/"\@id\//"\@+id\//g' aar/*/res/layout*/*.xml

aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J gen -F app.apk --extra-packages "${pkgs#:}"
javac -nowarn -encoding UTF-8 -d classes $(find gen -name R.java)
