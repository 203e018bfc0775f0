/*
 * Gson fills data from the reply's "data" array; it stays null if that key is absent.
 */
package com.rennetix.models.v2.response;

import com.rennetix.models.v2.Activity;

import java.util.List;

/**
 * One page of a feed.
 */
public class ActivitiesResponse {

    private List<Activity> data;

    public List<Activity> getData() {
        return data;
    }

    public void setData(List<Activity> data) {
        this.data = data;
    }
}
