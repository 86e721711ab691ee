package app.launcher;

/**
 * The tooltip provider as the app's Koin definitions resolve it and hand it on (AppListPresenter, ComponentFactory2).
 */
public interface TooltipProvider {
}
