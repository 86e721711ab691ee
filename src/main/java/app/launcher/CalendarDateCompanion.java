package app.launcher;

/** The companion object of CalendarDate; it holds no members of its own. */
public final class CalendarDateCompanion {
}
