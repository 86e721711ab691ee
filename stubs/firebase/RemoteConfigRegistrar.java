package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;

/* Stands in for Firebase Remote Config's component registrar (firebase-config), which no registry here serves. */
public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    /** Makes the remote config component from the container's app. */
    public static FirebaseRemoteConfig o5zBcAdnVBZz2mmMk9T(Object blockingExecutorQualifier, Object container) {
        return new FirebaseRemoteConfig(((ComponentContainer) container).get(FirebaseApp.class));
    }
}
