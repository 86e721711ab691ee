package app.launcher;

/**
 * The pro entitlement as the theme, media and usage components see it: the licence they read
 * and the outcome of the last purchase verification.
 */
public abstract class ColorSettings extends SettingsHolder {
    /** Tells {@code listener} of each later entitlement change. */
    public void addListener(BreakerLifecycle listener) {
        this.listeners.add(listener);
    }

    public PrefsChangeEvent getProState() {
        return getLicense();
    }

    public PrefsChangeEvent getSnapshot() {
        return getLicense();
    }

    /** The outcome of the last purchase verification (verified, failed, pending). */
    public abstract Object getState();
}
