package app.launcher;

/**
 * The pack cache as the app's Koin definitions resolve it and hand it on (ProviderFactory3).
 */
public interface PackCache {
}
