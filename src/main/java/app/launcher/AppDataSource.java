package app.launcher;

/**
 * The app data source as the app's Koin definitions resolve it and hand it on (ComponentFactory2, SettingsPresenter).
 */
public interface AppDataSource {
}
