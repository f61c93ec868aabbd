/*
 * Builds the drawer navigation over three top-level screens, then drives Bluetooth start-up.
 * onCreate registers this activity with the shared BLEController before asking for permissions
 * and, if needed, for Bluetooth to be switched on. Both requests answer asynchronously. init is
 * called at once, then again from each point where it may newly succeed: Bluetooth switched on,
 * every permission granted, or the link dropped.
 */
package es.raldalor.raldalor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.raldalor.raldalor.R;

/**
 * The launcher activity: a toolbar and a drawer over the Home, Connect and Preferences screens. It
 * starts Bluetooth, listens to BLEController and connects to the controller as soon as a scan
 * finds it; when the link drops it scans again.
 */
public class MainActivity extends AppCompatActivity implements HeadlinesFragment.BLEControllerListener {

    /**
     * Names the three top-level destinations; it is kept so onSupportNavigateUp judges Up against
     * the same set the action bar was set up with.
     */
    private AppBarConfiguration mAppBarConfiguration;
    private BLEController bleController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // With all three screens top-level, none shows an Up arrow; the toolbar shows the drawer
        // toggle instead, which setOpenableLayout ties to this drawer.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_connect, R.id.nav_preferences)
                .setOpenableLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // The listener is added before init, so a device found by the scan that init starts
        // reaches BLEDeviceFound.
        bleController = BLEController.getInstance(this);
        bleController.addBLEControllerListener(this);
        bleController.requestBluetoothPermissions(this);

        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            // The answer arrives in onActivityResult, which scans again once Bluetooth is on.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLEController.REQUEST_ENABLE_BT);
        }
        // Called without waiting for either answer, so a device already permitted and switched on
        // scans straight away; otherwise the later callbacks call it again.
        bleController.init();
    }

    @Override
    protected void onDestroy() {
        // A recreated activity adds itself again; the old one stops hearing the controller.
        bleController.removeBLEControllerListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal, or any other request code, calls nothing.
        if (requestCode == BLEController.REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            bleController.init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android gives when the request is interrupted, counts as no
        // answer.
        if (requestCode != BLEController.REQUEST_BLUETOOTH_PERMISSIONS || grantResults.length == 0) {
            return;
        }
        // Every result must be granted: for {GRANTED, DENIED} the loop returns at the second entry
        // and init is not called.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        bleController.init();
    }

    @Override
    public void BLEDeviceFound(String name, String address) {
        Log.i("[BLE]", "MainActivity: " + name + " " + address);
        // The address is passed on with no name check here, so the choice of device is made before
        // this callback fires.
        bleController.connectToDevice(address);
    }

    @Override
    public void BLEControllerConnected() {
        Log.i("[BLE]", "MainActivity: conectado");
    }

    @Override
    public void BLEControllerDisconnected() {
        // Each drop restarts discovery, so the controller is found and connected again without
        // user action.
        bleController.init();
    }
}
