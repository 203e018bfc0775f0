/*
 * Profile of a backend user as Gson reads it from the login, registration, account-link and
 * leaderboard replies. It implements Serializable, so it can go through Java serialisation. That
 * also requires every Challenge in a non-empty challenges list to be serialisable, or writing the
 * object throws.
 */
package com.rennetix.models.v2;

import com.google.gson.annotations.SerializedName;
import com.rennetix.models.Challenge;

import java.io.Serializable;
import java.util.List;

/**
 * The backend user. Height in centimetres, weight in kilograms, birthday as year-month-day;
 * position and totalDistance (kilometres) are filled in leaderboard rows only.
 */
public class User implements Serializable {

    private String birthday;
    /**
     * Null, not empty, when the reply carries no challenges key, so check it before iterating.
     */
    private List<Challenge> challenges;
    private String city;
    private String country;
    private String email;
    @SerializedName("facebook_id")
    private String facebookId;
    private String gender;
    /**
     * Unlike UpdateUser, the numbers here are primitives. A field missing from the reply reads 0,
     * so 0 cannot be told apart from unknown.
     */
    private int height;
    /**
     * Server-side user id; FriendData's friendId holds this value for a friend.
     */
    private int id;
    @SerializedName("max_heart_rate")
    private int maxHeartRate;
    private String name;
    private int position;
    @SerializedName("profile_medium")
    private String profileMedium;
    @SerializedName("strava_id")
    private String stravaId;
    /**
     * A string, not a number: parse it before doing arithmetic or sorting, since "10" sorts before
     * "9" as text.
     */
    @SerializedName("total_distance")
    private String totalDistance;
    /**
     * A float, so a fractional weight in kilograms survives the round trip.
     */
    private float weight;

    public String getBirthday() {
        return birthday;
    }

    public List<Challenge> getChallenges() {
        return challenges;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getProfileMedium() {
        return profileMedium;
    }

    /**
     * The avatar URL, the same as the medium profile picture.
     */
    public String getProfilePhoto() {
        return profileMedium;
    }

    public String getStravaId() {
        return stravaId;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public float getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProfileMedium(String profileMedium) {
        this.profileMedium = profileMedium;
    }

    public void setStravaId(String stravaId) {
        this.stravaId = stravaId;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
