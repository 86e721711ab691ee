package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Stands in for Google Analytics for Firebase (com.google.firebase:firebase-analytics), which no registry here serves: it keeps the collection switch and user properties on the device and sends nothing. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private final List<String> loggedEvents = new ArrayList<>();
    private final List<Bundle> loggedParams = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Keeps the event's name and parameters on the device while collection is on (the real service uploads them). */
    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            loggedEvents.add(name);
            loggedParams.add(params);
        }
    }

    /** The parameters the last event logged under {@code name} carried (null when it carried none or none was logged). */
    public synchronized Bundle getLoggedParams(String name) {
        int index = loggedEvents.lastIndexOf(name);
        return index < 0 ? null : loggedParams.get(index);
    }

    /** Names of the events logged so far, oldest first. */
    public synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
