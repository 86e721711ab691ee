package core;

import app.launcher.SettingsHolder;

/**
 * The pro status as the themes gallery gets it injected.
 */
public interface PremiumRepository {
    SettingsHolder.ProState currentState();
}
