package core;

import app.launcher.SettingsHolder;

/**
 * Hands on the app's one pro status (kept by {@link dralalio.launcher.niagarald.LicenseChecker}).
 */
public final class DefaultPremiumRepository implements PremiumRepository {
    private final SettingsHolder proStatus;

    public DefaultPremiumRepository(SettingsHolder proStatus) {
        this.proStatus = proStatus;
    }

    @Override
    public SettingsHolder.ProState currentState() {
        return proStatus.getLicense();
    }
}
