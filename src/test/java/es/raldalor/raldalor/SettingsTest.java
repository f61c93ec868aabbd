/*
 * Follows the settings path end to end. A connected MainActivity opens SettingsActivity from its
 * ajustes button, and the test picks a value in each list. Pausing the settings screen makes
 * SettingsFragment.onPause send the stored values on a background thread. Because those sends are
 * spaced out, the test waits for the logged writes, then compares them in order with the expected
 * commands.
 */
package es.raldalor.raldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.raldalor.raldalor.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Jobs 5 and 6: the settings list, and sending it to the controller when it is left. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The keys follow the same order as chosen below, index for index.
     */
    private static final String[] KEYS = {AjustesBide.TEMPERATURA_ASIENTO, AjustesBide.POSICION_SECADO,
            AjustesBide.TEMPERATURA_AGUA, AjustesBide.PRESION_LAVADO, AjustesBide.POSICION_CANULA};

    @Test
    public void ajustesOpensTheListAndLeavingItSendsTheChosenValuesInOrder() throws Exception {
        Controller controller = new Controller(true, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The link must be up before the pause, or the writes would have nothing to go through.
        controller.connect();
        activity.findViewById(R.id.ajustes).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the click produced, as the system would start it.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, next).setup();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager()
                .findFragmentById(R.id.settings);
        String[] chosen = {"calc_35", "secado_pos_2", "temp_agua_37", "presion_lavado_pos_3", "posicion_canula_pos_5"};
        for (int i = 0; i < KEYS.length; i++) {
            ListPreference preference = list.findPreference(KEYS[i]);
            assertNotNull(preference);
            preference.setValue(chosen[i]);
        }
        // A stored value that no list offers is skipped; the others still go.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(AjustesBide.TEMPERATURA_AGUA, "temp_agua_99").commit();
        // Clears older log entries so that only writes from this pause are counted.
        ShadowLog.clear();
        settings.pause();

        List<String> expected = Arrays.asList("calc_35", "secado_pos_2", "presion_lavado_pos_3", "posicion_canula_pos_5");
        // Polls for up to 10 seconds, since the sending thread sleeps between sends.
        long deadline = System.currentTimeMillis() + 10000;
        while (written().size() < expected.size() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // Waits a further 700 ms so that a late extra write would still show up and fail the
        // comparison.
        Thread.sleep(700);
        assertEquals(expected, written());
    }

    private static List<String> written() {
        // Each write's payload is read back from its log message by dropping the fixed prefix.
        return ShadowLog.getLogsForTag("[BLE]").stream()
                .filter(item -> item.msg.startsWith("onCharacteristicWrite: "))
                .map(item -> item.msg.substring("onCharacteristicWrite: ".length()))
                .collect(Collectors.toList());
    }
}
