package app.launcher;

/**
 * The widget selector as the app's Koin definitions resolve it and hand it on (ComponentFactory2, FolderState, HomeScreenPresenter).
 */
public interface WidgetSelector {
}
