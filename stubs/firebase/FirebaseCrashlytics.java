package com.google.firebase.crashlytics;

/* Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here serves: it keeps the collection switch and reports nothing. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
