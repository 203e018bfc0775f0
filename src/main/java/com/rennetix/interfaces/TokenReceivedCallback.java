/*
 * Reports only whether obtaining a token succeeded or failed, with no details.
 */
package com.rennetix.interfaces;

public interface TokenReceivedCallback {

    void onSuccess();

    void onFailure();

}
