/*
 * Lets the user pick a Bluetooth LE heart-rate or cadence sensor. onCreate reads the sensor type,
 * wires the buttons and the list, and then checks Bluetooth: with no adapter it shows a toast and
 * closes, with Bluetooth on it scans at once, and otherwise it asks the system to turn Bluetooth
 * on and onActivityResult continues. Scans go through startScan, which may ask for location
 * permission first, and scanLeDevice, which also schedules the automatic stop. The scan callback
 * and DevicesAdapter share the devices list, and a tap on a row stops the scan, stores the address
 * and returns the result.
 */
package com.rennetix.sensors;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.base.BaseActivity;
import com.rennetix.databinding.ActivityDeviceListBinding;
import com.rennetix.databinding.ListItemDeviceBinding;
import com.rennetix.pro.Theme;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for Bluetooth LE sensors for the "SENSOR_TYPE" extra (0 heart rate, 1 cadence). The
 * chosen device's address is stored for that type, and the type is returned with RESULT_OK.
 */
public class DeviceListActivity extends BaseActivity {
    /**
     * Milliseconds passed to postDelayed, so a scan runs for 10 seconds unless stopped earlier.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult matches on it.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    private ActivityDeviceListBinding binding;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Created with the activity on the main thread, so the delayed stopScan runs there too.
     */
    private final Handler handler = new Handler();
    /**
     * Read by DevicesAdapter and appended to by the scan callback; both touch it only on the UI
     * thread.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private DevicesAdapter adapter;
    /**
     * True between starting and stopping a scan; it decides whether stopLeScan is needed and which
     * label the scan button shows.
     */
    private boolean scanning;
    private int sensorType;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Scan results may arrive off the main thread, so the list and adapter are updated
            // from a posted runnable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // BluetoothDevice equality compares addresses, so a device that keeps
                    // advertising adds one row only.
                    if (!devices.contains(device)) {
                        devices.add(device);
                        adapter.notifyItemInserted(devices.size() - 1);
                    }
                }
            });
        }
    };

    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
        }
    };

    /**
     * Any type other than heart rate reads the cadence address, matching the branch in
     * deviceSelected.
     */
    private String getStoredAddress() {
        return sensorType == BluetoothLeService.TYPE_HEART_RATE ? DataSingleton.get().getHeartRateDeviceAddress() : DataSingleton.get().getCadenceDeviceAddress();
    }

    private void deviceSelected(BluetoothDevice device) {
        // Stops the scan and its pending timeout before the screen closes.
        scanLeDevice(false);
        if (sensorType == BluetoothLeService.TYPE_HEART_RATE) {
            DataSingleton.get().setHeartRateDeviceAddress(device.getAddress());
        } else {
            DataSingleton.get().setCadenceDeviceAddress(device.getAddress());
        }
        Intent data = new Intent();
        data.putExtra("SENSOR_TYPE", sensorType);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored here; declining to turn Bluetooth on closes the screen,
        // because nothing can be scanned.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                startScan();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_list);
        binding.setTheme(Theme.get());

        // A missing extra is treated as a heart-rate request.
        sensorType = getIntent().getIntExtra("SENSOR_TYPE", BluetoothLeService.TYPE_HEART_RATE);

        binding.txtDeviceDiscovery.setText(sensorType == BluetoothLeService.TYPE_HEART_RATE ? R.string.heart_rate : R.string.cadence);
        binding.txtDeviceDiscovery.setTypeface(FontManager.get().gtMedium);
        binding.txtScan.setTypeface(FontManager.get().gtRegular);
        binding.txtScan.setText(R.string.scan);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.txtScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button starts a scan or stops the running one, and scanLeDevice swaps
                // its label.
                if (scanning) {
                    scanLeDevice(false);
                } else {
                    startScan();
                }
            }
        });

        adapter = new DevicesAdapter();
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDevices.setAdapter(adapter);

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Without a Bluetooth system service or adapter the value stays null, and the check below
        // closes the screen.
        bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            AlertUtils.longToast(R.string.ble_not_supported);
            finish();
        } else if (bluetoothAdapter.isEnabled()) {
            startScan();
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the scan; no scan starts again on resume until the user taps
        // the scan button.
        scanLeDevice(false);
    }

    /**
     * Scans stop by themselves after SCAN_PERIOD.
     */
    private void scanLeDevice(boolean enable) {
        // Covers a call that comes in after onCreate found no adapter.
        if (bluetoothAdapter == null) {
            return;
        }
        // Clearing the pending stop first gives a restarted scan the full period and keeps an old
        // timeout from stopping a newer scan.
        handler.removeCallbacks(stopScan);
        if (enable) {
            handler.postDelayed(stopScan, SCAN_PERIOD);
            bluetoothAdapter.startLeScan(scanCallback);
        } else if (scanning) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
        scanning = enable;
        binding.txtScan.setText(scanning ? R.string.stop_scan : R.string.scan);
    }

    /**
     * Scan results need the location permission, which is asked for first when missing.
     */
    private void startScan() {
        if (checkLocationPermission()) {
            scanLeDevice(true);
        } else {
            // Here the scan starts only from the grant callback.
            requestLocationPermission(new ILocationPermissionGrantedCallback() {
                @Override
                public void permissionGranted() {
                    scanLeDevice(true);
                }
            });
        }
    }

    private class DevicesAdapter extends RecyclerView.Adapter<DeviceViewHolder> {

        @Override
        public int getItemCount() {
            return devices.size();
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, int position) {
            final BluetoothDevice device = devices.get(position);
            // Running the theme binding straight away styles a recycled row before it is shown.
            holder.binding.setTheme(Theme.get());
            holder.binding.executePendingBindings();
            // Devices that advertise no name are listed by their address.
            holder.binding.txtDevice.setText(TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName());
            // Marks the device whose address is already stored for this sensor type.
            holder.binding.txtConnected.setVisibility(device.getAddress().equals(getStoredAddress()) ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind because holders are reused for other
            // devices.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceSelected(device);
                }
            });
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DeviceViewHolder(ListItemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Fonts and the fixed label are set once per holder; onBindViewHolder sets the per-device
     * text.
     */
    private static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private ListItemDeviceBinding binding;

        DeviceViewHolder(ListItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.txtDevice.setTypeface(FontManager.get().gtRegular);
            binding.txtConnected.setTypeface(FontManager.get().gtRegular);
            binding.txtConnected.setText(R.string.device_connected);
        }
    }
}
