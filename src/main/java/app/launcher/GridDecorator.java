package app.launcher;

/**
 * The grid decorator as the app's Koin definitions resolve it and hand it on (AppListPresenter, ComponentFactory2).
 */
public interface GridDecorator {
}
