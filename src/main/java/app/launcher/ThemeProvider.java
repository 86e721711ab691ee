package app.launcher;

/**
 * The DI name of the preview-time override (TimestampStore): the clock widget, the at-a-glance
 * styles screen and the home lists take it and read the fixed preview time through it.
 */
public interface ThemeProvider {
}
