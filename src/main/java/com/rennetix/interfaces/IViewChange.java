package com.rennetix.interfaces;

/**
 * UI updates addressed by view id.
 */
public interface IViewChange {

    /**
     * Animates the given view from the old to the current value.
     */
    void animateValue(int textView, float oldValue, float currentValue);

    void textChanged(int textView, String value);

    void textChangedType(int textView, String value);

    /**
     * Receives a colour resource id, not a resolved colour.
     */
    void textColorChanged(int textView, int colorRes);

    void cancelAnimation();

    void sensorsChanged();

    void resetDisplayValues();

    void acquiringLocation();

    void lowGpsSignal();

    void goodGpsSignal();

    void onTemperatureError();

    /**
     * Receives the id of the changed switch and its new state.
     */
    void switchChanged(int switchId, boolean isChecked);

    void hideGPSSignalUI();

    void startAnimatingSpeedAutoPause();

    void clearAnimatingSpeedAutoPause();
}
