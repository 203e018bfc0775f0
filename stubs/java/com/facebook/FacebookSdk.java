// Stand-in for the Facebook SDK's FacebookSdk: remembers the application context it is started with.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Gives null before sdkInitialize runs; the SDK throws instead.
     */
    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
