package app.launcher;

/**
 * Source of profile broadcasts; observers are told through {@link ProfileActionListener}.
 */
public interface PackageEventsSource {
    CallbackList getObservers();
}
