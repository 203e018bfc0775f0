package com.rennetix.models.v2;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.io.Serializable;

/**
 * Friend whose location sharing is chosen, kept in the FRIEND_DATA table; friend_id is the
 * friend's user id and one row is kept per friend.
 */
public class FriendData extends SugarRecord implements Serializable {

    /**
     * Unique column, so a friend id can appear in at most one row of the table.
     */
    @Unique
    @SerializedName("friend_id")
    private int friendId;
    private String name;
    @SerializedName("show_location")
    private boolean showLocation;

    /**
     * Sugar ORM builds rows through this empty constructor when loading them from the table.
     */
    public FriendData() {
    }

    public int getFriendId() {
        return friendId;
    }

    public String getName() {
        return name;
    }

    public boolean isShowLocation() {
        return showLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }
}
