/*
 * Gson model pairing a share_location on or off flag with a share_location_option integer. Both
 * fields map from snake_case keys and stay false and 0 when their keys are absent.
 */
package com.rennetix.models.v2;

import com.google.gson.annotations.SerializedName;

public class ShareLocationOptions {

    @SerializedName("share_location")
    private boolean shareLocation;
    @SerializedName("share_location_option")
    private int shareLocationOption;

    public int getShareLocationOption() {
        return shareLocationOption;
    }

    public boolean isShareLocation() {
        return shareLocation;
    }

    public void setShareLocation(boolean shareLocation) {
        this.shareLocation = shareLocation;
    }

    public void setShareLocationOption(int shareLocationOption) {
        this.shareLocationOption = shareLocationOption;
    }
}
