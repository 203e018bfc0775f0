/*
 * Callbacks from a recording service to its listener. They cover metric text updates by metric
 * type, GPS signal quality and location, speed colour and speed animation, a safety alarm with
 * location and speed, auto-pause changes, and GPS connection failures.
 */
package com.rennetix.interfaces;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;

public interface IServiceCommunication {

    /**
     * The STATE_ constants are three distinct int codes for the recording state.
     */
    int STATE_NONE = 0;
    int STATE_RECORDING = 1;
    int STATE_PAUSED = 2;

    void textChanged(int metricType, String value);

    void goodGpsSignal();

    void lowGpsSignal(float accuracy);

    void temperatureError();

    void changeSpeedColor();

    void animateSpeedValue(float speed, float previousSpeed);

    void locationChange(Location location);

    void keepMeSafeAlarmActivated(Location location, float speed);

    void autoPause(boolean paused);

    void exitAutoPause();

    void connectionFailureGps(ConnectionResult result);

}
