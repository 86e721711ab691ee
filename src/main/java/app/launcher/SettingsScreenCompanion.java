package app.launcher;

/**
 * The companion of SettingsScreen2; the screens are made by their page definitions.
 */
public final class SettingsScreenCompanion {
}
