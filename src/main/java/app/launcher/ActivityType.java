package app.launcher;

/**
 * Which screen an activity is, so a screen flow can tell whether it runs in the right one.
 */
public enum ActivityType {
    NONE,
    HOME,
    SETTINGS,
    AT_A_GLANCE_STYLES,
    ADD_ITEM,
    THEMES
}
