/*
 * Observes one lifecycle. On ON_DESTROY it unregisters the given listener from the property's
 * preferences and then removes itself, so the cleanup runs once.
 */
package app.launcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stops a setting's change listener when the lifecycle it was registered for is destroyed.
 */
public final class PrefsLifecycleObserver implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final PreferenceProperty preference;
    public final PreferenceChangeListener listener;

    public PrefsLifecycleObserver(Lifecycle lifecycle, PreferenceProperty preference, PreferenceChangeListener listener) {
        this.lifecycle = lifecycle;
        this.preference = preference;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Uses the property's own preferences object, which must be the one the listener was
            // registered on.
            this.preference.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
            // Detaching keeps the destroyed lifecycle from holding this observer and, through it,
            // the listener.
            this.lifecycle.removeObserver(this);
        }
    }
}
