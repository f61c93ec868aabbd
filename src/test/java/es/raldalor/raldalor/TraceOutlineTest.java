/*
 * Calls each helper of Trace$$ExternalSyntheticApiModelOutline0 on a freshly built widget or
 * object and reads the result back through the platform's own getter. Each assertion expects one
 * helper call to show up in one framework property. The widgets are real Material components,
 * built under a Material3 theme with native graphics.
 */
package es.raldalor.raldalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Region;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.search.SearchBar;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 9: each outline helper reaches its own framework member on SDK 35. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TraceOutlineTest {

    @Test
    public void eachHelperReachesItsFrameworkMember() {
        // Material components check their theme when constructed, so a plain application context
        // would not do.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_Material3_Light);
        BottomAppBar bar = new BottomAppBar(context);
        // Two different colours, so a helper that set the wrong property, or both, would fail one
        // of the checks.
        Trace$$ExternalSyntheticApiModelOutline0.m(bar, Color.RED);
        Trace$$ExternalSyntheticApiModelOutline0.m$1(bar, Color.BLUE);
        assertEquals(Color.RED, bar.getOutlineAmbientShadowColor());
        assertEquals(Color.BLUE, bar.getOutlineSpotShadowColor());

        SearchBar search = new SearchBar(context);
        // Four distinct values pin each argument to its own side; the delta of 0 demands exact
        // equality.
        Trace$$ExternalSyntheticApiModelOutline0.m(search, 1, 2, 3, 4);
        assertArrayEquals(new float[] {1, 2, 3, 4}, new float[] {search.getHandwritingBoundsOffsetLeft(),
                search.getHandwritingBoundsOffsetTop(), search.getHandwritingBoundsOffsetRight(),
                search.getHandwritingBoundsOffsetBottom()}, 0);

        EditorInfo editorInfo = new EditorInfo();
        String[] types = {"text/plain"};
        Trace$$ExternalSyntheticApiModelOutline0.m(editorInfo, types);
        // The same strings must come back from contentMimeTypes.
        assertArrayEquals(types, editorInfo.contentMimeTypes);
        AppBarLayout appBar = new AppBarLayout(context);
        Trace$$ExternalSyntheticApiModelOutline0.m(appBar, true);
        assertTrue(appBar.isKeyboardNavigationCluster());
        BottomNavigationItemView item = new BottomNavigationItemView(context);
        // False is used because a view's focus highlight is enabled by default, so the check sees
        // a change.
        Trace$$ExternalSyntheticApiModelOutline0.m(item, false);
        assertFalse(item.getDefaultFocusHighlightEnabled());
        // One entry holding a 1×1 region; the result is expected to report one region.
        assertEquals(1, Trace$$ExternalSyntheticApiModelOutline0.m(
                Collections.singletonMap(new Region(0, 0, 1, 1), new View(context))).getRegionCount());
        // The call without arguments is only required to return something non-null.
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m());
    }
}
