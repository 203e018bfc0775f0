/*
 * Holds a friend's id and show-status value, readable and writable through getters and setters.
 */
package com.rennetix.models.friends;

import com.google.gson.annotations.SerializedName;

public class FriendStatus{
    private int id;
    /**
     * Gson reads and writes this field under the JSON key "show_status"; id keeps its field name
     * as the key.
     */
    @SerializedName("show_status")
    private int showStatus;

    public FriendStatus(int id, int showStatus) {
        this.id = id;
        this.showStatus = showStatus;
    }



    public int getId() {
        return id;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }
}
