package app.launcher;

/**
 * How adaptive icons are drawn, as stored in the launcher config message.
 */
public enum AdaptiveIconMode {
    DEFAULT,
    FOREGROUND_ONLY,
    FULL_BLEED
}
