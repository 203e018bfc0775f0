/*
 * Collects the profile data read from the linked provider for the backend. Every field is a
 * String, so any field left null is dropped from the JSON under Gson's default settings.
 */
package com.rennetix.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to link a Facebook or Strava account; stravaInfo is the Strava token reply as JSON.
 */
public class UserDetails {

    private String city;
    private String country;
    private String email;
    @SerializedName("facebook_id")
    private String facebookId;
    private String gender;
    private String name;
    @SerializedName("profile_medium")
    private String profileMedium;
    /**
     * state has no counterpart in User, so it is sent but never read back from the user in
     * replies.
     */
    private String state;
    @SerializedName("strava_id")
    private String stravaId;
    /**
     * Write-only: it has a setter but no getter. It holds a whole JSON document as one string, so
     * it is sent as an escaped string value rather than a nested object.
     */
    @SerializedName("strava_info")
    private String stravaInfo;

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

    public String getName() {
        return name;
    }

    public String getProfileMedium() {
        return profileMedium;
    }

    public String getState() {
        return state;
    }

    public String getStravaId() {
        return stravaId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileMedium(String profileMedium) {
        this.profileMedium = profileMedium;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStravaId(String stravaId) {
        this.stravaId = stravaId;
    }

    public void setStravaInfo(String stravaInfo) {
        this.stravaInfo = stravaInfo;
    }
}
