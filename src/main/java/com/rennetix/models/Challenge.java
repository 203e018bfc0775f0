/*
 * Holds one challenge as it arrives from JSON and as it is passed around whole through Java
 * serialization. Gson fills every field by its name, so completed, goal and typeDetails, which
 * have no setters, get their values only from the reply or from a deserialized copy.
 */
package com.rennetix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped challenge; endDate is read as "yyyy-MM-dd HH:mm:ss" by MetricUtils.getDaysLeft.
 */
public class Challenge implements Serializable {

    private boolean completed;
    private String description;
    /**
     * Gson maps the JSON key end_date onto this camel-case field; without the annotation it would
     * look for a key named endDate and leave the field null.
     */
    @SerializedName("end_date")
    private String endDate;
    private int goal;
    private int id;
    private String image;
    private boolean joined;
    private String title;
    /**
     * "distance" (goal in km) or another kind (goal in m); typeDetails describes it further.
     */
    private String type;
    @SerializedName("type_details")
    private String typeDetails;

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * The unit follows type: a goal of 100 with type "distance" means 100 km, while 1500 with any
     * other type means 1500 m.
     */
    public int getGoal() {
        return goal;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeDetails() {
        return typeDetails;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
