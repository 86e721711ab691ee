package app.launcher;

import java.util.ArrayList;

/**
 * Holds the current pro entitlement, which the settings of several areas read under their own
 * names, and tells its listeners when it changes.
 */
public class SettingsHolder {
    /** Told through {@link BreakerLifecycle#onChanged} when the entitlement changes. */
    public final CallbackList listeners = new CallbackList();
    private PrefsChangeEvent license = new PrefsChangeEvent(false, false, false);

    public PrefsChangeEvent getLicense() {
        return this.license;
    }

    public PrefsChangeEvent getLicenseState() {
        return this.license;
    }

    public PrefsChangeEvent getOptions() {
        return this.license;
    }

    public PrefsChangeEvent getPolicy() {
        return this.license;
    }

    public PrefsChangeEvent getPrefs() {
        return this.license;
    }

    public PrefsChangeEvent loadState() {
        return this.license;
    }

    public PrefsChangeEvent getSettings() {
        return this.license;
    }

    public PrefsChangeEvent getAppearance() {
        return this.license;
    }

    public PrefsChangeEvent getWeatherSettings() {
        return this.license;
    }

    /** Whether the main pro grant is held. */
    public boolean isEnabled() {
        return this.license.enabled;
    }

    /**
     * Takes a new entitlement; when it differs from the held one the listeners are told, the
     * last added first, so a listener may remove itself while being told.
     */
    public void setLicense(PrefsChangeEvent license) {
        if (license.equals(this.license)) {
            return;
        }
        this.license = license;
        ArrayList items = this.listeners.items;
        for (int index = items.size() - 1; index >= 0; index--) {
            ((BreakerLifecycle) items.get(index)).onChanged(license);
        }
    }
}
