package app.launcher;

/**
 * The icon cache dependency as the app's Koin definitions resolve it and hand it on (ProviderFactory3).
 */
public interface IconCacheDependency {
}
