package app.launcher;

/**
 * The icon pack provider as the app's Koin definitions resolve it and hand it on (ProviderFactory3).
 */
public interface IconPackProvider {
}
