/*
 * Signals whether a user was retrieved; neither method carries the user or an error.
 */
package com.rennetix.interfaces;

public interface UserRetrievedCallback {

    void onUserRetrieved();

    void onFailure();

}
