/*
 * Response body for a single activity, bundling the Activity, its User and a graph value held as a
 * plain string; ApiEndpoints returns it from both createActivity and getActivityDetails.
 */
package com.rennetix.models.v2.response;

import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.User;

public class ActivityDetailsResponse {

    private Activity activity;
    private String graph;
    private User user;

    public Activity getActivity() {
        return activity;
    }

    public String getGraph() {
        return graph;
    }

    public User getUser() {
        return user;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setGraph(String graph) {
        this.graph = graph;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
