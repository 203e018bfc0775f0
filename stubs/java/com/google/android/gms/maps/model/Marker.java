// Stand-in for Google Maps' Marker: a point kept by the map that draws it.
package com.google.android.gms.maps.model;

public final class Marker {
    private final Runnable onChange;
    private LatLng position;
    private final String title;
    private boolean removed;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }

    public boolean isRemoved() {
        return removed;
    }
}
