package app.launcher;

/**
 * The context menu source as the app's Koin definitions resolve it and hand it on (ServiceFactory3).
 */
public interface ContextMenuSource {
}
