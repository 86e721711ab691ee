package app.launcher;

/**
 * The widget store as the app's Koin definitions resolve it and hand it on (ProviderFactory3).
 */
public interface WidgetStore {
}
