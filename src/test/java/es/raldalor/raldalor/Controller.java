/*
 * Stands in for the controller at the Bluetooth layer so tests can run MainActivity end to end.
 * The constructor must run before the activity is built: it clears BLEController's singleton, sets
 * the permissions and adapter state, and assembles the GATT service tree. advertise pushes a
 * result into every scan callback the app has registered. connect builds on it by picking up the
 * GATT the app opened in response and completing that connection.
 */
package es.raldalor.raldalor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: plays the bidet's controller with Robolectric's Bluetooth shadows, behind a serial
 * service FFE0 whose characteristic FFE1 notifies through its 0x2902 descriptor.
 */
final class Controller {

    /**
     * Every advertised device uses this address, so tests tell devices apart only by name.
     */
    static final String ADDRESS = "00:11:22:33:44:55";

    final BluetoothManager manager;
    final BluetoothGattService service = new BluetoothGattService(
            uuid("ffe0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    final BluetoothGattCharacteristic serial = new BluetoothGattCharacteristic(uuid("ffe1"),
            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    /**
     * 0x2902 is the Client Characteristic Configuration descriptor; the app writes its enable
     * value here to receive notifications.
     */
    final BluetoothGattDescriptor notifications = new BluetoothGattDescriptor(uuid("2902"),
            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);

    /** Bluetooth on or off, its permissions granted or not; BLEController starts anew. */
    Controller(boolean on, boolean granted) throws Exception {
        // Reflection reaches the private static field; setting it to null makes the next
        // getInstance build a fresh BLEController, so no listener or link carries over between
        // tests.
        Field instance = BLEController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application application = RuntimeEnvironment.getApplication();
        // With granted false nothing is granted, leaving the app without scan and connect
        // permission.
        if (granted) {
            shadowOf(application).grantPermissions(
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        }
        manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(manager.getAdapter()).setEnabled(on);
        // Links the tree before connect offers the service, so discovery finds FFE1 and its
        // descriptor.
        serial.addDescriptor(notifications);
        service.addCharacteristic(serial);
    }

    static UUID uuid(String shortId) {
        // Expands a 16-bit id onto the Bluetooth base UUID: ffe1 becomes
        // 0000ffe1-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    /** The scan callbacks now registered. */
    List<ScanCallback> scans() {
        // Copies the list so advertise can iterate while a callback stops its own scan.
        return new ArrayList<>(shadowOf(manager.getAdapter().getBluetoothLeScanner()).getScanCallbacks());
    }

    /** Delivers an advertisement under this name to every running scan. */
    BluetoothDevice advertise(String name) {
        BluetoothDevice device = manager.getAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        for (ScanCallback scan : scans()) {
            // The result carries no scan record, so the app can learn the name only from the
            // device itself.
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -40, 0));
        }
        return device;
    }

    /** Advertises as HMSoft and accepts the connection that follows; returns the link. */
    BluetoothGatt connect() {
        List<BluetoothGatt> gatts = shadowOf(advertise("HMSoft")).getBluetoothGatts();
        // The newest GATT is the one the app just opened; after a reconnect the list holds two. If
        // the app opened none, get(-1) throws.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // The service is added before the connection is signalled, so the discovery that follows
        // connection sees it.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(ADDRESS);
        return gatt;
    }
}
