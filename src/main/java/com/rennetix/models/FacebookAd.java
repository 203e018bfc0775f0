/*
 * Marks an ad slot in the feed and carries only its type.
 */
package com.rennetix.models;

import com.rennetix.models.feed.BaseFeedItem;

public class FacebookAd extends BaseFeedItem {
    public FacebookAd(int type) {
        this.setType(type);
    }
}
