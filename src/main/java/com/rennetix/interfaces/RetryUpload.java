/*
 * Holds the one Activity given to its constructor, which has no setter. getActivity returns that
 * same reference.
 */
package com.rennetix.interfaces;

import com.rennetix.models.v2.Activity;

public class RetryUpload {

    private Activity activity;

    public RetryUpload(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
