package com.rennetix.models.v2.response;

import com.google.gson.annotations.SerializedName;

/**
 * Active promotion of the user; type is the tier it grants ("pro" or "plus") and daysLeft the
 * whole days until it ends.
 */
public class CheckPromoResponse {

    @SerializedName("days_left")
    private int daysLeft;
    /**
     * Reads as false when the key is missing.
     */
    private boolean subscribed;
    /**
     * The tier granted, either "pro" or "plus".
     */
    private String type;

    public int getDaysLeft() {
        return daysLeft;
    }

    public String getType() {
        return type;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setType(String type) {
        this.type = type;
    }
}
