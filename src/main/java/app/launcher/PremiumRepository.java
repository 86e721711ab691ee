package app.launcher;

/**
 * The pro status as the style pickers read it (see {@link SettingsHolder.ProState}).
 */
public interface PremiumRepository {
    SettingsHolder.ProState state();
}
