package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;

/* Stands in for Firebase Cloud Messaging's component registrar (firebase-messaging), which no registry here serves. */
public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    /** Makes the messaging component from the container's app; the transport qualifier is not needed here. */
    public static FirebaseMessaging o5zBcAdnVBZz2mmMk9T(Object transportQualifier, Object container) {
        return FirebaseMessaging.getInstance(((ComponentContainer) container).get(FirebaseApp.class));
    }
}
