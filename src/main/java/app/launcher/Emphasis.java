package app.launcher;

/**
 * How strongly a screen of the home list is shown.
 */
public enum Emphasis {
    NORMAL,
    EMPHASIZED
}
