package app.launcher;

/**
 * The folder settings as the app's Koin definitions resolve it and hand it on (ComponentFactory2, HomeScreenPresenter).
 */
public interface FolderSettings {
}
