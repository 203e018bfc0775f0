package com.rennetix.interfaces;

import com.rennetix.models.v2.Activity;

/**
 * Events that should update the activity feed.
 */
public interface IFeedChange {

    void refreshActivityFeed();

    /**
     * Receives the id of the deleted activity.
     */
    void activityDeleted(int activityId);

    void activityUploaded(Activity activity);

    void activityPending();

    void facebookLoggedEvent();

    void onFacebookLogOut();
}
