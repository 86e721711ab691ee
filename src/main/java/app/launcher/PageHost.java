package app.launcher;

/**
 * The page host as the app's Koin definitions resolve it and hand it on (AppListPresenter, ComponentFactory2).
 */
public interface PageHost {
}
