package com.rennetix.interfaces;

import com.rennetix.models.v2.Activity;

/**
 * Events that should update the activity feed.
 */
public interface IFeedChange {

    void refreshActivityFeed();

    /**
     * Receives the list position of the deleted activity.
     */
    void activityDeleted(int adapterPosition);

    void activityUploaded(Activity activity);

    void activityPending();

    void facebookLoggedEvent();

    void onFacebookLogOut();
}
