package app.launcher;

/**
 * Calls the backend API for the launcher components, as the Koin modules bind it.
 */
public interface ApiCaller {
}
