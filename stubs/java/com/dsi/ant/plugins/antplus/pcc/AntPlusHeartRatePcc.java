// Stand-in for the ANT+ plugin's AntPlusHeartRatePcc: a heart-rate monitor connection. No monitor
// is ever found, so no heart-rate data arrives.
package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.AsyncScanController;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * Ignores context and proximity threshold, which the real plugin uses to bind and scan, and never
 * calls the stored heart-rate receiver.
 */
public class AntPlusHeartRatePcc extends AntPluginPcc {

    public enum DataState {
        LIVE_DATA,
        ZERO_DETECTED
    }

    public interface IHeartRateDataReceiver {
        void onNewHeartRateData(long estTimestamp, EnumSet<EventFlag> eventFlags, int computedHeartRate,
                                long heartBeatCount, BigDecimal heartBeatEventTime, DataState dataState);
    }

    private IHeartRateDataReceiver heartRateDataReceiver;

    private AntPlusHeartRatePcc() {
    }

    public static AsyncScanController<AntPlusHeartRatePcc> requestAsyncScanController(
            Context context, int searchProximityThreshold, AsyncScanController.IAsyncScanResultReceiver receiver) {
        return new AsyncScanController<>(receiver);
    }

    public void subscribeHeartRateDataEvent(IHeartRateDataReceiver receiver) {
        heartRateDataReceiver = receiver;
    }
}
