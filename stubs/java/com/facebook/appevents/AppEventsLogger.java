// Stand-in for the Facebook SDK's AppEventsLogger: keeps the logged events in memory, sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParameters = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        eventNames.add(eventName);
        eventParameters.add(parameters == null ? new Bundle() : new Bundle(parameters));
    }

    public List<String> getEventNames() {
        return Collections.unmodifiableList(eventNames);
    }

    public List<Bundle> getEventParameters() {
        return Collections.unmodifiableList(eventParameters);
    }
}
