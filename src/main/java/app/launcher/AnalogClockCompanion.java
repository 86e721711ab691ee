package app.launcher;

/** AnalogClockView's companion; the view's constants are its static fields. */
public final class AnalogClockCompanion {
}
