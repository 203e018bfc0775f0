package com.rennetix.sensors;

/**
 * Standard GATT UUIDs of the heart rate and cycling speed and cadence profiles, in the lower-case
 * form UUID.toString() gives.
 */
public class SampleGattAttributes {
    public static final String HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";
    public static final String CADENCE_MEASUREMENT = "00002a5b-0000-1000-8000-00805f9b34fb";
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
    /**
     * Same value as CLIENT_CHARACTERISTIC_CONFIG; the configuration descriptor has one UUID for
     * every characteristic.
     */
    public static final String CADENCE_CLIENT_CHARASTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
}
