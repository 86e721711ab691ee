/* Stands in for Firebase Crashlytics' Kotlin extensions (firebase-crashlytics), which no registry here serves. */
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
