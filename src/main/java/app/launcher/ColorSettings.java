package app.launcher;

/**
 * The pro status as the theme, media and usage components see it: the licence they read, the
 * outcome of the last purchase verification, and the listeners told when it changes.
 */
public interface ColorSettings extends SettingsHolder {
    /** Told through {@link BreakerLifecycle#onChanged} when the entitlement changes. */
    CallbackList getListeners();

    /** The outcome of the last purchase verification (verified, failed, pending). */
    ProState getState();

    default void addListener(BreakerLifecycle listener) {
        getListeners().add(listener);
    }

    default ProState getProState() {
        return getLicense();
    }

    default ProState currentState() {
        return getLicense();
    }

    default ProState getSnapshot() {
        return getLicense();
    }

    default boolean isUsageBreakerEnabled() {
        return getLicense().enabled;
    }

    default ProState getStatus() {
        return getLicense();
    }

    /** Whether buying Pro is still open to the user: only while Pro is not held. */
    default boolean isUpgradeAvailable() {
        return !getLicense().isPro;
    }
}
