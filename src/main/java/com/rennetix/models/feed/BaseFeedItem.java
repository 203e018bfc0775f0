/*
 * Holds an integer type code for a feed entry, chosen from eleven constants numbered 0 to 10.
 */
package com.rennetix.models.feed;

public class BaseFeedItem {

    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_POWER_BANK = 1;
    public static final int TYPE_BIKE_MOUNT = 2;
    public static final int TYPE_INVITE_FRIENDS = 3;
    public static final int TYPE_FOLLOW_INSTAGRAM = 4;
    public static final int TYPE_FOLLOW_FACEBOOK = 5;
    public static final int TYPE_SHOP = 6;
    public static final int TYPE_AD_KMS = 7;
    public static final int TYPE_TABS = 8;
    public static final int TYPE_SHOPS = 9;
    public static final int TYPE_SKI_TRACKER = 10;

    /**
     * Starts at TYPE_ACTIVITY, which is 0; setType stores any int without checking it against the
     * constants.
     */
    private int type = TYPE_ACTIVITY;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
