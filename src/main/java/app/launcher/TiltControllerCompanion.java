package app.launcher;

/** The companion of TiltController; the controller shares no state through it. */
public final class TiltControllerCompanion {
}
