package app.launcher;

/**
 * A key the app's Koin definitions also bind the no-op provider under (ActionRouter case 9); nothing
 * resolves it or calls into it.
 */
public interface MarkerEntry {
}
