package com.rennetix.models;

/**
 * Event for a deleted activity; listPosition is the row it had in the feed.
 */
public class DeleteActivity {

    private int listPosition;

    public DeleteActivity(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getListPosition() {
        return listPosition;
    }
}
