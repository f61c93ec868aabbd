/*
 * Finds a Bluetooth LE peripheral whose advertised name starts with a fixed prefix, connects to it
 * and exchanges bytes over its FFE1 characteristic, reporting progress to registered
 * HeadlinesFragment.BLEControllerListener objects. One shared instance comes from getInstance. The
 * expected order is requestBluetoothPermissions, then init to scan, then connectToDevice with an
 * address reported through BLEDeviceFound, then sendData once BLEControllerConnected has fired.
 * The scan callback fills the devices map, and the GATT callback starts service discovery after
 * connecting and stores the writable characteristic that sendData and readData depend on. A
 * disconnect clears that characteristic and notifies listeners.
 */
package es.raldalor.raldalor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Suppresses lint's missing-permission warnings; the one runtime permission check in code is the
 * BLUETOOTH_SCAN check in init on Android 12 and later.
 */
@SuppressLint("MissingPermission")
public class BLEController
{
	private static BLEController instance = null;

	/**
	 * Context from the first getInstance call, used for permission checks and to obtain the
	 * BluetoothManager.
	 */
	private final Context context;
	
	private BluetoothManager bluetoothManager;
	/**
	 * Link returned by connectGatt; readData, sendData and disconnect use it, so they need
	 * connectToDevice to have run.
	 */
	private BluetoothGatt bluetoothGatt;
	/**
	 * Device chosen in connectToDevice; checkConnectedState queries it and fireDisconnected sets
	 * it back to null.
	 */
	private BluetoothDevice device;
	
	boolean enabled;

	/**
	 * Request codes that let the activity tell the results of its requests apart;
	 * requestBluetoothPermissions uses REQUEST_BLUETOOTH_PERMISSIONS.
	 */
	public static final int REQUEST_ENABLE_BT = 1;
	public static final int REQUEST_BLUETOOTH_PERMISSIONS = 2;
	
	private BluetoothLeScanner scanner;
	
	private static String DeviceName = "HMSoft";
	
	/**
	 * Characteristic chosen during service discovery; while it is null, sendData and readData do
	 * nothing.
	 */
	private BluetoothGattCharacteristic btGattChar = null;
	
	/**
	 * Copy-on-write, so a listener added or removed while a fire method is looping does not
	 * disturb that loop.
	 */
	private CopyOnWriteArrayList<HeadlinesFragment.BLEControllerListener> listeners = new CopyOnWriteArrayList<>();
	

	/**
	 * Matching devices keyed by MAC address; this map is how each address is reported once per
	 * scan and how connectToDevice finds the device for an address.
	 */
	private HashMap<String, BluetoothDevice> devices = new HashMap<>();
	
	private BLEController(Context context) {
		this.context = context;
		this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
	}

	/**
	 * Later calls return the first instance and ignore their context argument.
	 */
	public static BLEController getInstance(Context context) {
		if (instance == null) {
			instance = new BLEController(context);
		}
		return instance;
	}
	

	/**
	 * Adding the same listener again has no effect, so it is notified once per event.
	 */
	public void addBLEControllerListener(HeadlinesFragment.BLEControllerListener listener)
	{
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	public void removeBLEControllerListener(HeadlinesFragment.BLEControllerListener listener)
	{
		listeners.remove(listener);
	}
	
	/**
	 * init or start BLE service stuff 
	 */
	public void init() 
	{
		// Clearing the map lets devices found by an earlier scan be reported again by this one.
		devices.clear();

		scanner = (bluetoothManager != null) ? bluetoothManager.getAdapter().getBluetoothLeScanner() : null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

			Log.i("[BLE]", "Ejecutamos Android Versión >= 31 comenzamos escaner");

			// Without BLUETOOTH_SCAN this returns silently without scanning; the permission must
			// be granted and init called again.
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			Log.i("[BLE]", "comenzamos escaner");
			if (scanner != null) {
				scanner.startScan(bleCallback);
			} else {
				Log.e("BLEScanner", "Bluetooth no está habilitado o el adaptador es null");
			}
		} else {
			if (scanner != null) {
				scanner.startScan(bleCallback);
			} else {
				Log.e("BLEScanner", "Bluetooth no está habilitado o el adaptador es null");
			}
		}
	}

	/**
	 * On Android 12 and later, asks for both permissions when either is missing; the answer
	 * reaches the activity's onRequestPermissionsResult with REQUEST_BLUETOOTH_PERMISSIONS.
	 * Earlier versions only log.
	 */
	public void requestBluetoothPermissions(Activity activity) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
					ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {

				// Si no tenemos los permisos, solicitamos al usuario que los otorgue
				ActivityCompat.requestPermissions(activity, new String[]{
						Manifest.permission.BLUETOOTH_CONNECT,
						Manifest.permission.BLUETOOTH_SCAN
				}, REQUEST_BLUETOOTH_PERMISSIONS);
			}
		}else{
			Log.i("[BLE]", "permisos en BLEController");
		}
	}
	
	/**
	 * Callback delivery class for BLE devices
	 */
	private ScanCallback bleCallback = new ScanCallback() {
		
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			// Advertisements repeat during a scan; the map check below keeps each matching address
			// from being reported more than once per init.
			BluetoothDevice device = result.getDevice();
			// Verificar que no haya sido añadido anteriormente
			if (!devices.containsKey(device.getAddress())) {
				
				// si es el dispositivo buscado se informa
				if (isThisTheDevice(device)) {
					Log.i("[BLE]", "Device Found: " + DeviceName);
					deviceFound(device);
				}
			}
		}
		
		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			for (ScanResult result : results) {
				BluetoothDevice device = result.getDevice();
					
				// verificar que no haya sido añadido anteriormente
				if (!devices.containsKey(device.getAddress())) {
					
					// si es el dispositivo buscado se informa
					if (isThisTheDevice(device)) {
						deviceFound(device);
					}
				}
			}
		}
		
		@Override
		public void onScanFailed(int errorCode) {
			Log.i("[BLE]", "scan failed with errorcode: " + errorCode);
		}
	};
	
	/**
	 * Checks if a device from a scan is the device we are looking for
	 *
	 * @param device A device from a scan
	 * @return true if it's the device
	 */
	private boolean isThisTheDevice(BluetoothDevice device) {
		// Prefix match, so "HMSoft" and "HMSoft2" both qualify; a device with no advertised name
		// never matches.
		return device.getName() != null && device.getName().startsWith(DeviceName);
	}
	
	/**
	 * Handler for a device found
	 *
	 * @param	device		The device found
	 */
	private void deviceFound(BluetoothDevice device) {

		Log.i("[BLE]", "Device Address: " + device.getAddress());
		
		// Storing the device before notifying lets a listener call connectToDevice with this
		// address directly from BLEDeviceFound.
		devices.put(device.getAddress(), device);
		
		// trigger listener device found event
		fireDeviceFound(device);
	}
	
	/**
	 * Callback delivery class for BLE connect stuff
	 */
	private final BluetoothGattCallback bleConnectCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// Discovery runs asynchronously and reports to onServicesDiscovered; the logged
				// boolean only says whether it started.
				Log.i("[BLE]", "start service discovery " + bluetoothGatt.discoverServices());
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// With the characteristic cleared, sendData and readData do nothing until a later
				// discovery finds it again. The link is closed, and a later connect opens a new one.
				btGattChar = null;
				gatt.close();
				Log.w("[BLE]", "DISCONNECTED with status " + status);
				fireDisconnected();
			} else {
				Log.i("[BLE]", "unknown state " + newState + " and status " + status);
			}
		}
		
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {

			// The null check keeps a repeated discovery on the same link from choosing the
			// characteristic and firing connected again.
			if (btGattChar == null) {

				// Look for the writable serial characteristic (FFE1) in the FFE0 service
				for (BluetoothGattService service : gatt.getServices()) {
					// UUIDs are upper-cased and matched by prefix, so
					// "0000ffe0-0000-1000-8000-00805f9b34fb" becomes "0000FFE0-..." and matches.
					if (service.getUuid().toString().toUpperCase().startsWith("0000FFE0")) {
						for(BluetoothGattCharacteristic characteristic: service.getCharacteristics()) {
							if (characteristic.getUuid().toString().toUpperCase().startsWith("0000FFE1")) {
								int charaProp = characteristic.getProperties();
								
								if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 ||
										(charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
									btGattChar = characteristic;
									Log.i("[BLE]", "CONNECTED and ready to send");

									// This only enables local delivery; writing the descriptor
									// below asks the peripheral to send notifications, which then
									// arrive in onCharacteristicChanged.
									gatt.setCharacteristicNotification(btGattChar, true);

									// 0x2902 is the standard Client Characteristic Configuration
									// descriptor.
									UUID uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
									BluetoothGattDescriptor descriptor = btGattChar.getDescriptor(uuid);
									descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

									Log.i("[BLE]", "CHARACTERIST Notification");
									gatt.writeDescriptor(descriptor);

									// Listeners are told of the connection as soon as the
									// descriptor write is queued, before its completion is
									// reported.
									fireConnected();

								}
							}
						}
					}
				}

			}

		}
		
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			
			if (status == BluetoothGatt.GATT_SUCCESS) {
				System.out.println("onCharacteristicWrite ------------------->write success");
				// Written, read and notified values are all logged as UTF-8.
				Log.i("[BLE]", "onCharacteristicWrite: " + new String(characteristic.getValue(),StandardCharsets.UTF_8));
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if(status == BluetoothGatt.GATT_SUCCESS) {
				System.out.println("onCharacteristicRead ------------------->read success");
				Log.i("[BLE]", "onCharacteristicRead: " + new String(characteristic.getValue(),StandardCharsets.UTF_8));
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

			// Notified bytes are only logged here; they are not passed to listeners.
			byte[] data = characteristic.getValue();
			Log.d("[BLE]", "data: " + new String(data, StandardCharsets.UTF_8));
		}
	};
	
	
	
	/**
	 * Connects to a device
	 *
	 * @param macString the mac Address as a string
	 */
	public void connectToDevice(String macString) {
		
		// Preconditions: init has run, so scanner is set, and macString was reported through
		// BLEDeviceFound since then, so the lookup finds a device.
		device = devices.get(macString);
		
		// Scanning stops before connecting, so no further devices are reported until init runs
		// again.
		scanner.stopScan(bleCallback);
		
		Log.i("[BLE]", "connect to device " +  device.getAddress());
		// With autoConnect false, a single direct connection attempt is made; its progress arrives
		// in bleConnectCallback.
		bluetoothGatt = device.connectGatt(null, false, bleConnectCallback);
	}

	private void fireDisconnected() {
		for (HeadlinesFragment.BLEControllerListener listener : listeners) {
			listener.BLEControllerDisconnected();
		}
		// Cleared after listeners are notified; reconnecting needs a new connectToDevice.
		device = null;
	}

	private void fireConnected() {
		for (HeadlinesFragment.BLEControllerListener listener : listeners) {
			listener.BLEControllerConnected();
		}
	}

	private void fireDeviceFound(BluetoothDevice device) {
		for (HeadlinesFragment.BLEControllerListener listener : listeners) {
			Log.i("[BLE]", "Device Fire Device Found: " + device.getAddress());
			// Each listener gets the name with surrounding spaces removed and the address that
			// connectToDevice expects.
			listener.BLEDeviceFound(device.getName().trim(), device.getAddress());
		}
	}

	/**
	 * Sends some bytes to the device
	 *
	 * @param byteData The data as a byte array
	 */
	public void sendData(byte[] byteData) {
		try {
			// Before discovery finishes or after a disconnect, the characteristic is null and the
			// bytes are dropped without error.
			if (btGattChar != null) {
				btGattChar.setValue(byteData);
				// The write is asynchronous; its outcome is reported to onCharacteristicWrite.
				bluetoothGatt.writeCharacteristic(btGattChar);
			}
		} catch (Exception e) {
			Log.d("[BLE]", "error: " + e.getMessage());
		}
	}

	public void readData(byte[] byteData) {

		try {
			if (btGattChar != null) {
				btGattChar.setValue(byteData);
				// The peripheral's reply is delivered to onCharacteristicRead, where it is logged.
				bluetoothGatt.readCharacteristic(btGattChar);
			}
		} catch (Exception e) {
			Log.d("[BLE]", "error: " + e.getMessage());
		}
	}
  
	/**
	 * Checks the state of the GATT connection to the device
	 * @return true if connected
	 */
	public boolean checkConnectedState()
	{
		// Needs device set by connectToDevice; asks the system for the GATT link state of that
		// device.
		int connectionState = bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
		return connectionState == BluetoothProfile.STATE_CONNECTED;
	}

	public void disconnect() {
		// Only starts the disconnect; the characteristic is cleared, the link closed and listeners
		// notified when onConnectionStateChange reports STATE_DISCONNECTED.
		bluetoothGatt.disconnect();
	}

}
