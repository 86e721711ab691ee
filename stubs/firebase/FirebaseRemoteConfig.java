package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

/* Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves: a config component bound to its app. */
public final class FirebaseRemoteConfig {
    public final FirebaseApp app;

    FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }
}
