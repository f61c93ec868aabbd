package es.raldalor.raldalor;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.raldalor.raldalor.R;

/**
 * The settings list. Its layout names SettingsFragment itself, so the drawer's Preferences screen,
 * which inflates the same layout, shows the same list.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }

        /**
         * Leaving the list sends the stored settings to the controller. AjustesBide sleeps between
         * sends, so it runs on a thread of its own.
         */
        @Override
        public void onPause() {
            super.onPause();
            final Context context = requireContext().getApplicationContext();
            new Thread(new Runnable() {
                public void run() {
                    AjustesBide.setPreferencias(PreferenceManager.getDefaultSharedPreferences(context),
                            context, new RemoteControl(BLEController.getInstance(context)));
                }
            }).start();
        }
    }
}
