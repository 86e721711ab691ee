package common;

/** OverlapClockView's companion; the view's constants are its static fields. */
public final class OverlapClockCompanion {
}
