/*
 * Single callback signalling that sharing has finished.
 */
package com.rennetix.sharing;

public interface ShareFinishedListener {
    void onShareFinished();
}
