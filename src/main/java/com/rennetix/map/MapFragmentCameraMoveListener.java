/*
 * Forwards every camera move reported by GoogleMap to the given MapFragment's
 * _lambda$onMapReady$0$MapFragment method, which then runs on each movement.
 */
package com.rennetix.map;

import com.google.android.gms.maps.GoogleMap;

public final class MapFragmentCameraMoveListener implements GoogleMap.OnCameraMoveListener {
    public final MapFragment fragment;

    public MapFragmentCameraMoveListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
    public final void onCameraMove() {
        this.fragment._lambda$onMapReady$0$MapFragment();
    }
}
