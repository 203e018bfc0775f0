/*
 * Holds one bike and lets Android pass it between components as a Parcel. writeToParcel writes
 * distance, id, name and userId in that order, and the Parcel constructor reads them back in the
 * same order; the two must change together, or values land in the wrong fields. Gson can fill it
 * from JSON too, with user_id mapped to userId.
 */
package com.rennetix.models.profile;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A user's bike. distance is the ridden distance as the server formats it; an id of 0 marks the
 * add-bike placeholder row and a negative id the activity-count row.
 */
public class Bike implements Parcelable {

    private String distance;
    private int id;
    private String name;
    @SerializedName("user_id")
    private int userId;

    public Bike() {
    }

    /**
     * Called by CREATOR; the read order mirrors writeToParcel exactly.
     */
    protected Bike(Parcel in) {
        distance = in.readString();
        id = in.readInt();
        name = in.readString();
        userId = in.readInt();
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distance);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(userId);
    }

    /**
     * Android looks up this static field by name to rebuild a Bike, or an array of them, from a
     * Parcel.
     */
    public static final Creator<Bike> CREATOR = new Creator<Bike>() {
        @Override
        public Bike createFromParcel(Parcel in) {
            return new Bike(in);
        }

        @Override
        public Bike[] newArray(int size) {
            return new Bike[size];
        }
    };
}
