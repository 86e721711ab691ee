package app.launcher;

/**
 * The shortcut resolver as the app's Koin definitions resolve it and hand it on (ComponentFactory2, ProviderFactory3).
 */
public interface ShortcutResolver {
}
