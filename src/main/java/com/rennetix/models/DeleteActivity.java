package com.rennetix.models;

/**
 * Event for a deleted activity; listPosition is the row it had in the list it was opened from, a
 * FeedActivity's when userFeed is set, else the main feed.
 */
public class DeleteActivity {

    /**
     * This index belongs to the list that userFeed names. Using it on the other list removes the
     * wrong row.
     */
    private int listPosition;
    private boolean userFeed;

    public DeleteActivity(int listPosition, boolean userFeed) {
        this.listPosition = listPosition;
        this.userFeed = userFeed;
    }

    public boolean isUserFeed() {
        return userFeed;
    }

    public int getListPosition() {
        return listPosition;
    }
}
