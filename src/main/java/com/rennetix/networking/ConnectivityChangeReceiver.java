/*
 * Re-checks connectivity through Utils.isNetworkAvailable on each broadcast it receives, whatever
 * the intent carries, and reports the result to a single listener.
 */
package com.rennetix.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennetix.utils.Utils;

/**
 * Tells its listener whether the network is usable each time connectivity changes.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    public interface ConnectivityChangeListener {
        void onNetworkAvailable();
        void onNetworkUnavailable();
    }

    private ConnectivityChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setListener, or after the listener is cleared with null,
        // are ignored.
        if (listener == null) return;

        if (Utils.isNetworkAvailable(context)) {
            listener.onNetworkAvailable();
        } else {
            listener.onNetworkUnavailable();
        }
    }

    public void setListener(ConnectivityChangeListener listener) {
        this.listener = listener;
    }
}
