/*
 * Drives the whole link through MainActivity and the Controller helper. Each test resets the
 * shared BLEController, builds the activity, then makes the controller advertise so that the
 * activity's own listener opens the GATT connection. The first test follows presses through to the
 * written bytes, and a drop through to a fresh scan. The second checks that a differently named
 * device is left alone and that incoming and read data are logged.
 */
package es.raldalor.raldalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.raldalor.raldalor.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 3, 4, 7 and 8: find the controller, connect, send the home commands, hear it back. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLinkTest {

    @Test
    public void connectsToTheControllerAndSendsEachPressedCommand() throws Exception {
        // Must come before the activity is built, since it clears the BLEController singleton that
        // onCreate fetches.
        Controller controller = new Controller(true, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BluetoothGatt gatt = controller.connect();

        // No scan callback should remain registered once the controller is connected.
        assertTrue(controller.scans().isEmpty());
        // The descriptor holding the enable value shows the app subscribed to the controller's
        // notifications.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, controller.notifications.getValue());
        activity.findViewById(R.id.subirtapa).performClick();
        assertArrayEquals("subirtapa".getBytes(StandardCharsets.UTF_8), shadowOf(gatt).getLatestWrittenBytes());
        // ñ takes two bytes in UTF-8, so this press checks an 11-byte payload for 10 characters.
        activity.findViewById(R.id.niñoslaban).performClick();
        assertArrayEquals("niñoslaban".getBytes(StandardCharsets.UTF_8), shadowOf(gatt).getLatestWrittenBytes());

        BLEController bleController = BLEController.getInstance(activity);
        // The manager's shadow must list the device as connected for checkConnectedState to report
        // true.
        shadowOf(controller.manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, gatt.getDevice());
        assertTrue(bleController.checkConnectedState());
        // When the link drops the activity scans again, and finds the same controller again.
        bleController.disconnect();
        assertTrue(shadowOf(gatt).isClosed());
        // Exactly one scan: the activity's BLEControllerDisconnected handler started it.
        assertEquals(1, controller.scans().size());
        controller.connect();
        // The device now holds two GATT objects, the closed one and the new connection.
        assertEquals(2, shadowOf(gatt.getDevice()).getBluetoothGatts().size());
    }

    @Test
    public void ignoresOtherDevicesAndLogsWhatTheControllerSends() throws Exception {
        Controller controller = new Controller(true, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A press before any link writes nothing and does not fail.
        activity.findViewById(R.id.paro).performClick();
        // Same address as the controller, so only the name differs, and no connection may follow.
        BluetoothDevice other = controller.advertise("Auriculares");
        assertTrue(shadowOf(other).getBluetoothGatts().isEmpty());

        BluetoothGatt gatt = controller.connect();
        byte[] text = "niños ok".getBytes(StandardCharsets.UTF_8);
        controller.serial.setValue(text);
        // Feeds the notification straight into the app's GATT callback, as the controller would
        // when it sends text.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, controller.serial, text);
        BLEController.getInstance(activity).readData("ñ".getBytes(StandardCharsets.UTF_8));
        assertTrue(logged("data: niños ok"));
        assertTrue(logged("onCharacteristicRead: ñ"));
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("[BLE]").stream().anyMatch(item -> item.msg.equals(message));
    }
}
