package app.launcher;

import java.util.ArrayList;

/**
 * Holds the current pro entitlement, which the settings of several areas read under their own
 * names, and tells its listeners when it changes. The pro status is one of them: every pro check reads
 * {@link #getLicense()} (or {@link #getLicenseState()}), kept by
 * {@link dralalio.launcher.niagarald.LicenseChecker}.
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
    ProState getLicense();

    ProState getLicenseState();

    /** Whether the user has pro, under each name the callers read it by. */
    final class ProState {
        public static final ProState UNPAID = new ProState(false);

        public final boolean isPro;
        public final boolean premium;
        public final boolean isPremium;
        public final boolean unlocked;
        public final boolean active;

        public ProState(boolean isPro) {
            this.isPro = isPro;
            this.premium = isPro;
            this.isPremium = isPro;
            this.unlocked = isPro;
            this.active = isPro;
        }

        public boolean isValid() {
            return isPro;
        }

        @Override
        public String toString() {
            return "ProState(isPro=" + isPro + ")";
        }
    }
}
