/*
 * Partial-update body for the profile. Every field is a reference or boxed type, so an unset value
 * stays null and Gson drops it, letting a caller send only what changed. The getters let the same
 * object be read back before it is sent.
 */
package com.rennetix.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a profile update; fields left null are not sent, so they keep their stored value.
 * Height in centimetres, weight in kilograms, birthday as year-month-day.
 */
public class UpdateUser {

    private String birthday;
    private String city;
    private String country;
    private String gender;
    /**
     * An Integer rather than an int, because a primitive would always be written, as 0 when unset.
     */
    private Integer height;
    @SerializedName("max_heart_rate")
    private Integer maxHeartRate;
    private String name;
    /**
     * A Float for the same reason; kilograms may carry a fraction, e.g. 72.5.
     */
    private Float weight;

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public String getName() {
        return name;
    }

    public Float getWeight() {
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

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }
}
