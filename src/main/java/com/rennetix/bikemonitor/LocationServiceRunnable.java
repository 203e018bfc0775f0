/*
 * Wraps a LocationService as a Runnable whose run calls its _lambda$onCreate$0$LocationService
 * method, so the call can go anywhere a Runnable is accepted.
 */
package com.rennetix.bikemonitor;

public final class LocationServiceRunnable implements Runnable {
    public final LocationService service;

    public LocationServiceRunnable(LocationService service) {
        this.service = service;
    }

    public final void run() {
        this.service._lambda$onCreate$0$LocationService();
    }
}
