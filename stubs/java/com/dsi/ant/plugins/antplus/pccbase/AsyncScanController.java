// Stand-in for the ANT+ plugin's AsyncScanController (a device stand-in): the scan finds no
// device and reports that it stopped with a search timeout.
package com.dsi.ant.plugins.antplus.pccbase;

import android.os.Handler;
import android.os.Looper;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;

public class AsyncScanController<T extends AntPluginPcc> {

    public interface IAsyncScanResultReceiver {
        void onSearchResult(AsyncScanResultDeviceInfo deviceInfo);

        void onSearchStopped(RequestAccessResult reason);
    }

    /** A device a scan found; kept by the app as JSON to reconnect later. */
    public static class AsyncScanResultDeviceInfo {
        private final int antDeviceNumber;
        private final String deviceDisplayName;
        private final boolean alreadyConnected;

        public AsyncScanResultDeviceInfo(int antDeviceNumber, String deviceDisplayName, boolean alreadyConnected) {
            this.antDeviceNumber = antDeviceNumber;
            this.deviceDisplayName = deviceDisplayName;
            this.alreadyConnected = alreadyConnected;
        }

        public String getDeviceDisplayName() {
            return deviceDisplayName;
        }

        public boolean isAlreadyConnected() {
            return alreadyConnected;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean closed;

    public AsyncScanController(final IAsyncScanResultReceiver receiver) {
        mainHandler.post(() -> {
            if (!closed) {
                closed = true;
                receiver.onSearchStopped(RequestAccessResult.SEARCH_TIMEOUT);
            }
        });
    }

    /** No device answers, so the access request ends with a search timeout. */
    public PccReleaseHandle<T> requestDeviceAccess(AsyncScanResultDeviceInfo deviceInfo,
                                                  final AntPluginPcc.IPluginAccessResultReceiver<T> resultReceiver,
                                                  AntPluginPcc.IDeviceStateChangeReceiver stateReceiver) {
        final PccReleaseHandle<T> handle = new PccReleaseHandle<>();
        mainHandler.post(() -> {
            if (!handle.isClosed()) {
                resultReceiver.onResultReceived(null, RequestAccessResult.SEARCH_TIMEOUT, DeviceState.DEAD);
            }
        });
        return handle;
    }

    public void closeScanController() {
        closed = true;
    }
}
