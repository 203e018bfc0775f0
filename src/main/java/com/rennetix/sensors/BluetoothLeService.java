package com.rennetix.sensors;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * Simple service for connecting to and communicating with a GATT Bluetooth Low Energy sensor
 * supporting heart rate and cadence services.
 */
public class BluetoothLeService extends Service {
	private final static String TAG = BluetoothLeService.class.getSimpleName();

	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;
	private String mDeviceAddressHeartRate;
	private String mDeviceAddressCadence;
	private BluetoothGatt mBluetoothGattHeartRate;
	private BluetoothGatt mBluetoothGattCadence;
	private int mConnectionStateHeartRate = STATE_DISCONNECTED;
	private int mConnectionStateCadence = STATE_DISCONNECTED;

	private static final int STATE_DISCONNECTED = 0;
	private static final int STATE_CONNECTING = 1;
	private static final int STATE_CONNECTED = 2;

	public final static String ACTION_GATT_CONNECTED = "co.bikecomputer.bluetooth.le.ACTION_GATT_CONNECTED";
	public final static String ACTION_GATT_DISCONNECTED = "co.bikecomputer.bluetooth.le.ACTION_GATT_DISCONNECTED";
	public final static String ACTION_GATT_SERVICES_DISCOVERED = "co.bikecomputer.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	public final static String ACTION_DATA_AVAILABLE = "co.bikecomputer.bluetooth.le.ACTION_DATA_AVAILABLE";
	public final static String EXTRA_DATA = "co.bikecomputer.bluetooth.le.EXTRA_DATA";
	public final static String SENSOR_TYPE = "co.bikecomputer.bluetooth.le.SENSOR_TYPE";

	/**
	 * Sent as the SENSOR_TYPE extra.
	 */
	public final static int TYPE_HEART_RATE = 0;
	public final static int TYPE_CADENCE = 1;

	public final static UUID UUID_HEART_RATE_MEASUREMENT = UUID.fromString(SampleGattAttributes.HEART_RATE_MEASUREMENT);
	public final static UUID UUID_CADENCE_MEASUREMENT = UUID.fromString(SampleGattAttributes.CADENCE_MEASUREMENT);

	// Implements callback methods for GATT events that the app cares about.  For example,
	// connection change and services discovered.
	
	private final BluetoothGattCallback mGattCallbackHeartRate = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				mConnectionStateHeartRate = STATE_CONNECTED;
				// Both callbacks send the same actions, so receivers can tell the sensors apart
				// only by SENSOR_TYPE.
				broadcastUpdate(ACTION_GATT_CONNECTED, TYPE_HEART_RATE);
				// Discovery starts only once connected. Its result comes back in
				// onServicesDiscovered, which broadcasts only on success, so a failed discovery
				// sends nothing.
				Log.i(TAG, "Attempting to start service discovery:" +
						mBluetoothGattHeartRate.discoverServices());

			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				mConnectionStateHeartRate = STATE_DISCONNECTED;
				broadcastUpdate(ACTION_GATT_DISCONNECTED, TYPE_HEART_RATE);
			}
		}

		@Override
		// New services discovered
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED, TYPE_HEART_RATE);
			}
		}

		@Override
		// Result of a characteristic read operation
		public void onCharacteristicRead(BluetoothGatt gatt,
										 BluetoothGattCharacteristic characteristic,
										 int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastUpdate(ACTION_DATA_AVAILABLE, TYPE_HEART_RATE, characteristic);
			}
		}
		
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			// Notifications arrive here after setCharacteristicNotification has enabled them.
			// There is no status, so every change is broadcast.
			broadcastUpdate(ACTION_DATA_AVAILABLE, TYPE_HEART_RATE, characteristic);
		}
	};
	
	/**
	 * Mirrors the heart-rate callback, but uses the cadence GATT and state, and TYPE_CADENCE.
	 */
	private final BluetoothGattCallback mGattCallbackCadence = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
						
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				mConnectionStateCadence = STATE_CONNECTED;
				broadcastUpdate(ACTION_GATT_CONNECTED, TYPE_CADENCE);
				Log.i(TAG, "Attempting to start service discovery:" +
						mBluetoothGattCadence.discoverServices());

			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				mConnectionStateCadence = STATE_DISCONNECTED;
				broadcastUpdate(ACTION_GATT_DISCONNECTED, TYPE_CADENCE);
			}
		}

		@Override
		// New services discovered
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED, TYPE_CADENCE);
			}
		}

		@Override
		// Result of a characteristic read operation
		public void onCharacteristicRead(BluetoothGatt gatt,
										 BluetoothGattCharacteristic characteristic,
										 int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastUpdate(ACTION_DATA_AVAILABLE, TYPE_CADENCE, characteristic);
			}
		}
		
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic) {
        	broadcastUpdate(ACTION_DATA_AVAILABLE, TYPE_CADENCE, characteristic);
        }
	};

	private final IBinder mBinder = new LocalBinder();

	/**
	 * Sends a state change that carries only the sensor type and no data.
	 */
	private void broadcastUpdate(final String action, final int sensorType) {
		final Intent intent = new Intent(action);
		intent.putExtra(SENSOR_TYPE, sensorType);
		sendBroadcast(intent);
	}
	
	/**
	 * The characteristic's UUID decides the parsing. Heart rate and cadence are decoded, and
	 * anything else is sent as raw text plus hex.
	 */
	private void broadcastUpdate(final String action, final int sensorType, final BluetoothGattCharacteristic characteristic) {
	    final Intent intent = new Intent(action);

	    // This is special handling for the Heart Rate Measurement profile.  Data
	    // parsing is carried out as per profile specifications.
	    if (UUID_HEART_RATE_MEASUREMENT.equals(characteristic.getUuid())) {
	        int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);

	        int format = -1;
	        if ((flag & 0x01) != 0) {
	            format = BluetoothGattCharacteristic.FORMAT_UINT16;
	        } else {
	            format = BluetoothGattCharacteristic.FORMAT_UINT8;
	        }

	        // Bit 0 of the flags byte picks a 16-bit or 8-bit read, and the value is read from
	        // offset 1.
	        final int heartRate = characteristic.getIntValue(format, 1);
	        intent.putExtra(EXTRA_DATA, String.valueOf(heartRate));
	        intent.putExtra(SENSOR_TYPE, TYPE_HEART_RATE);
	    }
	    else if (UUID_CADENCE_MEASUREMENT.equals(characteristic.getUuid())){
	        int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);

	        /*
	         * Collect data of Wheel Revolution Data Present bitfield of Flags field of
	         * CSC Measurement Characteristic
	         */
	        boolean isPresentWheel = ((flag & 0x01) != 0);
	        /*
	         * Collect data of Crank Revolution Data Present bitfield of Flags field of
	         * CSC Measurement Characteristic
	         */
	        boolean isPresentCrank = ((flag & 0x02) != 0);

	        // Byte 0 is the flags field, so fields start at offset 1. Wheel data takes 4+2 bytes,
	        // so with flags 0x03 crank revolutions are at offset 7 and the last crank time at 9;
	        // with flags 0x02 they are at 1 and 3.
	        int offset = 1;
	        if (isPresentWheel) {
	            // Wheel revolutions (32-bit) and last wheel event time (16-bit) are read but not used
	            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 1).intValue();
	            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 5).intValue();
	            offset = offset + 4+2;
	        }
	        // Without crank data both values are reported as -1
	        int crank_revolutions = -1;
	        int last_crank_time = -1;
	        if (isPresentCrank) {
	        	crank_revolutions =  characteristic.getIntValue(
	                    BluetoothGattCharacteristic.FORMAT_UINT16, offset);
	        	offset+=2;
	        	last_crank_time = characteristic.getIntValue(
	                    BluetoothGattCharacteristic.FORMAT_UINT16, offset);
	        }

	        // Cadence data is sent as "revolutions,time", for example "-1,-1" when the crank bit
	        // is clear.
	        intent.putExtra(EXTRA_DATA, String.valueOf(crank_revolutions) + "," + String.valueOf(last_crank_time));
	        intent.putExtra(SENSOR_TYPE, TYPE_CADENCE);
	    } else {
	        // For all other profiles, writes the data formatted in HEX.
	        final byte[] data = characteristic.getValue();
	        if (data != null && data.length > 0) {
	            final StringBuilder stringBuilder = new StringBuilder(data.length);
	            for(byte byteChar : data)
	                stringBuilder.append(String.format("%02X ", byteChar));
	            // Sends the bytes as text, then as hex; bytes 0x41 0x42 give "AB\n41 42 ". A null
	            // or empty value sends the intent with neither EXTRA_DATA nor SENSOR_TYPE.
	            intent.putExtra(EXTRA_DATA, new String(data) + "\n" +
	                    stringBuilder.toString());
	        }
	    }
	    sendBroadcast(intent);
	}
	
	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		// After using a given device, you should make sure that BluetoothGatt.close() is called
		// such that resources are cleaned up properly.  In this particular example, close() is
		// invoked when the UI is disconnected from the Service.
		close();
		return super.onUnbind(intent);
	}

	/**
	 * Does nothing until initialize() has found an adapter. Each sensor that has a GATT is asked
	 * to disconnect.
	 */
	private void disconnect() {
		if (mBluetoothAdapter == null) {
			return;
		}
		if (mBluetoothGattHeartRate != null)
			mBluetoothGattHeartRate.disconnect();
		if (mBluetoothGattCadence != null)
			mBluetoothGattCadence.disconnect();
	}

	/**
	 * Nulling the GATTs means the next connect() cannot reconnect and opens a new connection, even
	 * though the stored addresses are kept.
	 */
	public void close() {
		if (mBluetoothGattHeartRate != null) {
			mBluetoothGattHeartRate.close();
			mBluetoothGattHeartRate = null;
		}
		if (mBluetoothGattCadence != null) {
			mBluetoothGattCadence.close();
			mBluetoothGattCadence = null;
		}
	}

	/**
	 * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported
	 * asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
	 * callback.
	 * 
	 * @param characteristic
	 *            The characteristic to read from.
	 */
	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
		// Does nothing before initialize(). The read goes to the GATT that matches the UUID, and
		// any other UUID is ignored.
		if (mBluetoothAdapter == null) {
			return;
		}

		if (UUID_HEART_RATE_MEASUREMENT.equals(characteristic.getUuid()) && mBluetoothGattHeartRate != null){
			mBluetoothGattHeartRate.readCharacteristic(characteristic);
		}

		if (UUID_CADENCE_MEASUREMENT.equals(characteristic.getUuid()) && mBluetoothGattCadence != null){
			mBluetoothGattCadence.readCharacteristic(characteristic);
		}
	}

	/**
	 * Enables or disables notification on a give characteristic.
	 * 
	 * @param characteristic
	 *            Characteristic to act on.
	 * @param enabled
	 *            If true, enable notification. False otherwise.
	 */
	public void setCharacteristicNotification(
			BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (mBluetoothAdapter == null) {
			return;
		}
		// Each sensor writes its own client configuration descriptor. If the characteristic lacks
		// that descriptor, only the local notification flag is set.
		if (UUID_HEART_RATE_MEASUREMENT.equals(characteristic.getUuid()) && mBluetoothGattHeartRate!= null) {
			mBluetoothGattHeartRate.setCharacteristicNotification(characteristic, enabled);

			// This is specific to Heart Rate Measurement.
			BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
			if (descriptor != null) {
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				mBluetoothGattHeartRate.writeDescriptor(descriptor);
			}
		}
		if (UUID_CADENCE_MEASUREMENT.equals(characteristic.getUuid()) && mBluetoothGattCadence != null) {
			mBluetoothGattCadence.setCharacteristicNotification(characteristic, enabled);

			// This is specific to Cadence Measurement.
			BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(SampleGattAttributes.CADENCE_CLIENT_CHARASTERISTIC_CONFIG));
			if (descriptor != null) {
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				mBluetoothGattCadence.writeDescriptor(descriptor);
			}
		}
	}

	/**
	 * Retrieves a list of supported GATT services on the connected device. This should be
	 * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
	 * 
	 * @return A {@code List} of supported services.
	 */
	public List<BluetoothGattService> getSupportedGattServices(int sensorType) {
		// Returns null when that sensor has no GATT or the type is unknown. The list is only
		// filled once discovery has finished.
		if (sensorType == TYPE_HEART_RATE) {
			if (mBluetoothGattHeartRate == null) return null;
			return mBluetoothGattHeartRate.getServices();
		}
		else if (sensorType == TYPE_CADENCE) {
			if (mBluetoothGattCadence == null) return null;
			return mBluetoothGattCadence.getServices();
		}

		return null;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	
	/**
	 * Must return true before connect, read or notification calls do anything. The manager is
	 * cached, while the adapter is fetched again on each call.
	 */
	public boolean initialize() {
		// Get a reference to BluetoothAdapter through BluetoothManager.
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (mBluetoothManager == null) {
				return false;
			}
		}

		mBluetoothAdapter = mBluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			return false;
		}

		return true;
	}
	
	/**
	 * Connects to the GATT server hosted on the Bluetooth LE device.
	 * 
	 * @param address
	 *            The device address of the destination device.
	 * 
	 * @return Return true if the connection is initiated successfully. The connection result is
	 *         reported asynchronously through the
	 *         {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
	 *         callback.
	 */
	public boolean connect(final String address, final int sensorType) {
		if (mBluetoothAdapter == null || address == null) {
			return false;
		}

		// Previously connected device.  Try to reconnect.

		if (mDeviceAddressHeartRate != null && address.equals(mDeviceAddressHeartRate)
				&& mBluetoothGattHeartRate != null) {
			// A stored address decides which GATT is reused, whatever sensorType says, and the
			// heart-rate address is checked first. A failed heart-rate reconnect returns false
			// without opening a new connection, unlike the cadence path below.
			if (mBluetoothGattHeartRate.connect()) {
				mConnectionStateHeartRate = STATE_CONNECTING;
				return true;
			} else {
				return false;
			}
		}

		// A failed cadence reconnect falls through to a new connection.
		if (mDeviceAddressCadence != null && address.equals(mDeviceAddressCadence)
				&& mBluetoothGattCadence != null && mBluetoothGattCadence.connect()) {
			mConnectionStateCadence = STATE_CONNECTING;
			return true;
		}

		final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			return false;
		}
		// We want to directly connect to the device, so we are setting the autoConnect parameter to false.

		if (sensorType == TYPE_HEART_RATE){
			mBluetoothGattHeartRate = device.connectGatt(this, false, mGattCallbackHeartRate);
			// Recording the address here lets a later connect() with the same address take the
			// reconnect path above.
			mDeviceAddressHeartRate = address;
			mConnectionStateHeartRate = STATE_CONNECTING;
			return true;
		}
		else if (sensorType == TYPE_CADENCE){
			mBluetoothGattCadence = device.connectGatt(this, false, mGattCallbackCadence);
			mDeviceAddressCadence = address;
			mConnectionStateCadence = STATE_CONNECTING;
			return true;
		}

		// Any sensorType other than TYPE_HEART_RATE or TYPE_CADENCE connects nothing.
		return false;
	}
}
