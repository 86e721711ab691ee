package app.launcher;

/**
 * The event an app item sends through the launcher's event channel (CoreUtils.dispatchEvent): a
 * tapped pinnable app, or an app that failed to open, for the listeners to act on.
 */
public final class AppItemEvent implements ResourceEvent {
    public AppItem appItem;
}
