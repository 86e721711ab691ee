package app.launcher;

/** Companion of RelativeTimeFormatter; each formatter keeps its own reference time, so it holds nothing. */
public final class TimeFormatCompanion {
}
