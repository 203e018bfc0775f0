/*
 * Holds a point as nullable Float latitude and longitude, plus a bounding box given by top-left
 * and bottom-right corners as primitive floats, and a nullable return_friends flag.
 */
package com.rennetix.models.v2;

import com.google.gson.annotations.SerializedName;

public class UserLocation {

    private float latBottomRight;
    private float latTopLeft;
    /**
     * Boxed so it can stay null, which Gson leaves out when serializing by default, while the
     * primitive box corners always carry a value, 0 if unset.
     */
    private Float latitude;
    private float lngBottomRight;
    private float lngTopLeft;
    private Float longitude;

    @SerializedName("return_friends")
    private Boolean returnFriends;

    public float getLatBottomRight() {
        return latBottomRight;
    }

    public float getLatTopLeft() {
        return latTopLeft;
    }

    public Float getLatitude() {
        return latitude;
    }

    public float getLngBottomRight() {
        return lngBottomRight;
    }

    public float getLngTopLeft() {
        return lngTopLeft;
    }

    public Float getLongitude() {
        return longitude;
    }

    public boolean isReturnFriends() {
        // Unboxes returnFriends, so it must have been set first; calling this while the field is
        // null throws NullPointerException.
        return returnFriends;
    }

    public void setLatBottomRight(float latBottomRight) {
        this.latBottomRight = latBottomRight;
    }

    public void setLatTopLeft(float latTopLeft) {
        this.latTopLeft = latTopLeft;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLngBottomRight(float lngBottomRight) {
        this.lngBottomRight = lngBottomRight;
    }

    public void setLngTopLeft(float lngTopLeft) {
        this.lngTopLeft = lngTopLeft;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setReturnFriends(Boolean returnFriends) {
        this.returnFriends = returnFriends;
    }
}
