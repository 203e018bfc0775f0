package com.rennetix.interfaces;

import com.rennetix.models.v2.Activity;

/**
 * Lifecycle of a GPX task for one activity: start, success with the GPX data, or error.
 */
public interface IGpxHandler {

    void preExecute(Activity activity);

    void postExecuteSuccess(Activity activity, String gpxData);

    void postExecuteError(String message);

}
