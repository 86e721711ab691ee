package app.launcher;

/**
 * The search history as the app's Koin definitions resolve it and hand it on (AppListPresenter, ComponentFactory2).
 */
public interface SearchHistory {
}
