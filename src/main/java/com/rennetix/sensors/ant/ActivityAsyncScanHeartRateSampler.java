/*
 * Runs an ANT+ heart-rate search in two lists, one for monitors another app already holds and one
 * for new ones. Each list pairs an ArrayAdapter of display names with a list of device infos in
 * the same order, and a tap looks the device up by position. startScan closes any earlier search,
 * clears both pairs and opens a new scan controller whose results are posted to the UI thread.
 * Choosing a device closes the search, stores the device, posts the event and finishes; onDestroy
 * closes any search still open.
 */
package com.rennetix.sensors.ant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AsyncScanController;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.databinding.ActivityAsyncScanBinding;
import com.rennetix.models.AntSensorConnected;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches for ANT+ heart-rate monitors, listing those another app already holds apart from the
 * new ones. A tapped monitor is stored for the location service, which connects to it on
 * AntSensorConnected.
 */
public class ActivityAsyncScanHeartRateSampler extends BaseThemeActivity {

    private ActivityAsyncScanBinding binding;
    private AsyncScanController<AntPlusHeartRatePcc> scanController;
    /**
     * Kept in step with connectedAdapter: entries are added and cleared together, so position i
     * names device i.
     */
    private final List<AsyncScanController.AsyncScanResultDeviceInfo> connectedDevices = new ArrayList<>();
    private final List<AsyncScanController.AsyncScanResultDeviceInfo> foundDevices = new ArrayList<>();
    private ArrayAdapter<String> connectedAdapter;
    private ArrayAdapter<String> foundAdapter;

    /**
     * Setting the field to null lets later calls skip the close, e.g. onDestroy after
     * deviceSelected has already closed it.
     */
    private void closeScan() {
        if (scanController != null) {
            scanController.closeScanController();
            scanController = null;
        }
    }

    private void deviceSelected(AsyncScanController.AsyncScanResultDeviceInfo deviceInfo) {
        // The search is closed first, so this screen no longer holds it when the event goes out.
        closeScan();
        DataSingleton.get().storeAntHRDevice(deviceInfo);
        // The event carries no data, so it goes out only after the device is stored, where the
        // listener can read it.
        RenneTix.bus.post(new AntSensorConnected());
        finish();
    }

    /**
     * The click position indexes the device list passed in, which holds the same order as the
     * adapter.
     */
    private void initList(ListView listView, ArrayAdapter<String> adapter, final List<AsyncScanController.AsyncScanResultDeviceInfo> devices) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deviceSelected(devices.get(position));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_async_scan);
        binding.setTheme(Theme.get());

        binding.txtDeviceDiscovery.setTypeface(FontManager.get().gtMedium);
        binding.txtScan.setTypeface(FontManager.get().gtRegular);
        binding.textViewAlreadyConnectedTitle.setTypeface(FontManager.get().gtRegular);
        binding.textViewFoundDeviceTitle.setTypeface(FontManager.get().gtRegular);
        binding.txtScan.setText(R.string.scan);
        binding.textViewAlreadyConnectedTitle.setText(R.string.ant_connected_devices);
        binding.textViewFoundDeviceTitle.setText(R.string.ant_found_devices);

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.txtScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping scan again throws away the current results and searches from scratch.
                startScan();
            }
        });

        connectedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        foundAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        initList(binding.listViewAlreadyConnectedDevices, connectedAdapter, connectedDevices);
        initList(binding.listViewFoundDevices, foundAdapter, foundDevices);

        // The search starts as soon as the screen opens, without a tap.
        startScan();
    }

    @Override
    protected void onDestroy() {
        // Closes the scan controller before the activity is torn down.
        closeScan();
        super.onDestroy();
    }

    /**
     * Starts a fresh search; results may arrive off the main thread.
     */
    private void startScan() {
        // Only one controller is open at a time, and both lists are cleared together with their
        // adapters so positions stay paired.
        closeScan();
        connectedDevices.clear();
        foundDevices.clear();
        connectedAdapter.clear();
        foundAdapter.clear();
        binding.txtDeviceDiscovery.setText(R.string.ant_searching);

        // The controller is kept in the field so that closeScan can end this search later.
        scanController = AntPlusHeartRatePcc.requestAsyncScanController(this, 0, new AsyncScanController.IAsyncScanResultReceiver() {
            @Override
            public void onSearchResult(final AsyncScanController.AsyncScanResultDeviceInfo deviceInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Monitors already held by another app go to the first list, all others to
                        // the found list.
                        if (deviceInfo.isAlreadyConnected()) {
                            connectedDevices.add(deviceInfo);
                            connectedAdapter.add(deviceInfo.getDeviceDisplayName());
                        } else {
                            foundDevices.add(deviceInfo);
                            foundAdapter.add(deviceInfo.getDeviceDisplayName());
                        }
                    }
                });
            }

            @Override
            public void onSearchStopped(final RequestAccessResult reason) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The status line shows the reason the search stopped, as text.
                        binding.txtDeviceDiscovery.setText(getString(R.string.ant_search_stopped, reason.toString()));
                    }
                });
            }
        });
    }
}
