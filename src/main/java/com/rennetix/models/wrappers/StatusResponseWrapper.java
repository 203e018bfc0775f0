package com.rennetix.models.wrappers;

import com.rennetix.models.v2.Activity;

/**
 * Reply to an activity status check: code 0 means not created yet, 2 that it exists, and then
 * activity is the created one.
 */
public class StatusResponseWrapper {

    /**
     * Read only when code is 2; with code 0 nothing has been created yet.
     */
    private Activity activity;
    private int code;

    public Activity getActivity() {
        return activity;
    }

    public int getCode() {
        return code;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
