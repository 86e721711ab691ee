package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/* Stands in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry here serves: no push service is reachable, so it only keeps one instance per app. */
public final class FirebaseMessaging {
    private static final Map<String, FirebaseMessaging> instances = new HashMap<>();

    public final FirebaseApp app;

    FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** The messaging instance of the app, made on first use. */
    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        FirebaseMessaging messaging = instances.get(app.getName());
        if (messaging == null) {
            messaging = new FirebaseMessaging(app);
            instances.put(app.getName(), messaging);
        }
        return messaging;
    }
}
