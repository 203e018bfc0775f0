/*
 * Receives each new Location when the position changes.
 */
package com.rennetix.interfaces;

import android.location.Location;

public interface ILocationChange {

    void onLocationChanged(Location location);

}
