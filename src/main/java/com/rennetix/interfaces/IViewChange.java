/*
 * Callbacks that update a metrics display. They cover values and text addressed by view id or
 * metric type, text colours, animations, sensor and switch changes, GPS signal status and the
 * auto-pause speed animation.
 */
package com.rennetix.interfaces;

public interface IViewChange {

    /**
     * Carries both the previous and the current value, not just the new one.
     */
    void animateValue(int viewId, float oldValue, float currentValue);

    void textChanged(int viewId, String value);

    /**
     * Unlike textChanged, this targets a metric type instead of a view id.
     */
    void textChangedType(int metricType, String value);

    /**
     * Receives a resolved colour, not a colour resource id.
     */
    void textColorChanged(int viewId, int color);

    void cancelAnimation();

    void sensorsChanged();

    void resetDisplayValues();

    void acquiringLocation();

    void lowGpsSignal();

    void goodGpsSignal();

    void onTemperatureError();

    void switchChanged(int switchId, boolean isChecked);

    void hideGPSSignalUI();

    void startAnimatingSpeedAutoPause();

    void clearAnimatingSpeedAutoPause();
}
