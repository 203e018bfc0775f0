/*
 * Holds the athlete profile Gson builds from the token-exchange JSON, each field filled from its
 * matching key. No field is derived from another, so name is stored apart from firstname and
 * lastname, and setName leaves both as they were.
 */
package com.rennetix.models;

import com.google.gson.annotations.SerializedName;

/**
 * Strava athlete from the token exchange; sex is "M" or "F" and profile_medium is the avatar URL.
 */
public class User {

    private String city;
    private String country;
    private String email;
    /**
     * firstname, lastname and sex have no setters, so only the JSON fills them.
     */
    private String firstname;
    /**
     * A long rather than an int, so ids above 2,147,483,647 still fit.
     */
    private long id;
    private String lastname;
    private String name;
    /**
     * Gson reads the JSON key profile_medium into this field; without the annotation the key would
     * not match.
     */
    @SerializedName("profile_medium")
    private String profileMedium;
    private String sex;
    private String state;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public long getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public String getName() {
        return name;
    }

    public String getProfileMedium() {
        return profileMedium;
    }

    public String getSex() {
        return sex;
    }

    public String getState() {
        return state;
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

    public void setId(long id) {
        this.id = id;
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
}
