// Stand-in for Audience Network's NativeAd (an ad service with no fill): it never holds an ad, so
// its texts are null and it has no call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd {
    /**
     * The placement id is ignored and no ad is ever requested.
     */
    public NativeAd(Context context, String placementId) {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        // No ad was filled, so there is nothing to open when the views are clicked.
    }
}
