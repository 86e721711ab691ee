package app.launcher;

/** MinimalistTextClockView's companion; the view's constants are its static fields. */
public final class ClockCompanion {
}
