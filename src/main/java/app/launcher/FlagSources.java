package app.launcher;

/**
 * The built-in flag groups.
 */
public enum FlagSources implements FlagSource {
    DEFAULT
}
