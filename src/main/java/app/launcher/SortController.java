package app.launcher;

/**
 * The sort controller as the app's Koin definitions resolve it and hand it on (AppListPresenter, ComponentFactory2).
 */
public interface SortController {
}
