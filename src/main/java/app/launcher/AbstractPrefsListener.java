/*
 * Builds a Kotlin Flow for a preference key and its default. getPreference checks the key with the
 * overridable isKeyValid, which accepts every key here, and hands accepted keys to the subclass's
 * buildPreference. The lifecycle and change callbacks are empty hooks for subclasses to override.
 */
package app.launcher;

import android.content.SharedPreferences;

public abstract class AbstractPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener, BreakerLifecycle {
    /**
     * Rejected keys get a flow of the empty result and never reach
     * buildPreference.
     */
    public final kotlinx.coroutines.flow.Flow getPreference(String key, String defaultValue) {
        boolean isValid = isKeyValid(key);

        if (isValid) {
            return buildPreference(key, defaultValue);
        } else {
            return kotlinx.coroutines.flow.FlowKt.flowOf(EmptyResult.INSTANCE);
        }
    }

    public void onStart() {
    }

    @Override
    public void onChanged(PrefsChangeEvent event) {
    }

    /**
     * Subclasses override this to reject keys; a false result makes getPreference return the empty
     * flow.
     */
    public boolean isKeyValid(String key) {
        return true;
    }

    public abstract kotlinx.coroutines.flow.Flow buildPreference(String key, String defaultValue);

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
