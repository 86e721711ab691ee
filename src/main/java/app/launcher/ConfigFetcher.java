package app.launcher;

/**
 * Fetches the remote configuration as the Koin modules bind it.
 */
public interface ConfigFetcher {
}
