/*
 * Checks MainActivity's start-up through Robolectric. The first test walks the drawer from Home to
 * Connect to Preferences and digs the preference list out of the nested fragments. It then
 * recreates the activity with a HeadlinesFragment attached and confirms that only one connection
 * follows. The second test starts with Bluetooth off and no permissions. It checks that both
 * requests go out and that a scan begins only once both answers are in.
 */
package es.raldalor.raldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.navigation.NavigationView;
import com.raldalor.raldalor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 1 and 2: the start with its drawer, and Bluetooth's start-up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndTheDrawerOpensEachScreen() throws Exception {
        // Bluetooth is on and the permissions are granted, so start-up itself waits on no answers.
        Controller controller = new Controller(true, true);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Home is the start destination; finding the subirtapa button shows that the home screen's
        // views were inflated.
        assertEquals(R.id.nav_home, navController.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.subirtapa));

        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Triggers the menu item as a tap would; the navigation view set up in onCreate then
        // navigates.
        drawer.performIdentifierAction(R.id.nav_connect, 0);
        assertEquals(R.id.nav_connect, navController.getCurrentDestination().getId());
        drawer.performIdentifierAction(R.id.nav_preferences, 0);
        assertEquals(R.id.nav_preferences, navController.getCurrentDestination().getId());
        // Runs pending main-thread work so the Preferences screen's fragment transactions finish
        // before its fragments are looked up.
        shadowOf(activity.getMainLooper()).idle();
        // The nav host's primary navigation fragment is the screen now shown; its child at
        // R.id.settings is the preference list.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) screen.getChildFragmentManager()
                .findFragmentById(R.id.settings);
        assertNotNull(list.findPreference(AjustesBide.TEMPERATURA_ASIENTO));

        // After a recreate a HeadlinesFragment is restored, and only the new activity connects.
        activity.getSupportFragmentManager().beginTransaction().add(new HeadlinesFragment(), "headlines").commitNow();
        activity = started.recreate().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("headlines") instanceof HeadlinesFragment);
        // One GATT after one advertisement: the destroyed activity removed its listener, so only
        // the new one connects.
        assertEquals(1, shadowOf(controller.advertise("HMSoft")).getBluetoothGatts().size());
    }

    @Test
    public void asksForBluetoothAndScansOnceItIsGrantedAndOn() throws Exception {
        // Bluetooth is off and nothing is granted, so onCreate must ask for both.
        Controller controller = new Controller(false, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(BLEController.REQUEST_BLUETOOTH_PERMISSIONS, shadow.getLastRequestedPermission().requestCode);
        ShadowActivity.IntentForResult enable = shadow.getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        assertEquals(BLEController.REQUEST_ENABLE_BT, enable.requestCode);

        // Both answers start a scan; the switch-on alone cannot while the permissions are missing.
        shadowOf(controller.manager.getAdapter()).setEnabled(true);
        shadow.receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertTrue(controller.scans().isEmpty());
        String[] permissions = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        // The permissions are granted in the shadow first, so init's checks pass, and then the
        // answer is delivered by hand.
        activity.onRequestPermissionsResult(BLEController.REQUEST_BLUETOOTH_PERMISSIONS, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Exactly one scan after both answers.
        assertEquals(1, controller.scans().size());
    }
}
