package app.launcher;

/** The companion of PullDownTouchListener; it holds no state. */
public final class PullDownCompanion {
}
