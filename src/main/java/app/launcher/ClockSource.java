package app.launcher;

/**
 * The clock the search screen's presenter and the countdown entries are handed by the app's module
 * (nothing is called on it in the files that hold it).
 */
public interface ClockSource {
}
