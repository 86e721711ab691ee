package app.launcher;

/** How a screen transition runs. */
public enum TransitionStyle {
    DEFAULT
}
