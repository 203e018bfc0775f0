/*
 * Receives the index of the feed tab that was tapped.
 */
package com.rennetix.interfaces;

public interface FeedTabClickListener {

    void onFeedTabClicked(int position);

}
