package com.rennetix.interfaces;

/*
    Interface thats gets called when a activity is deleted.
 */
public interface IActivityDeleted {

    /**
     * Gives no activity argument, so the listener must already know which activity was deleted.
     */
    void onDelete();

}
