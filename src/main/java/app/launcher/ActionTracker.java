package app.launcher;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 14): keeps the dependencies they
 * resolve for it.
 */
public final class ActionTracker {
    public final PageHost pageHost;
    public final ThemeAction themeAction;
    public final ErrorHandlerHost errorHandlerHost;
    public final ItemFactory itemFactory;

    public ActionTracker(PageHost pageHost, ThemeAction themeAction, ErrorHandlerHost errorHandlerHost, ItemFactory itemFactory) {
        this.pageHost = pageHost;
        this.themeAction = themeAction;
        this.errorHandlerHost = errorHandlerHost;
        this.itemFactory = itemFactory;
    }
}
