package app.launcher

import androidx.lifecycle.Lifecycle

/** The Kotlin callers' name for androidx's lifecycle event. */
typealias LifecycleEvent = Lifecycle.Event
