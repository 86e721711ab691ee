package app.launcher;

/**
 * Dispatches launcher events to the components registered for them: each tip or card event has
 * one provider, which decides whether its card shows and builds it. Dispatching an event again
 * makes the shown cards ask its provider anew.
 */
public interface BreakerNotifier {
    /** Makes {@code provider} the one answering for {@code event}. */
    void register(LauncherEvent event, Object provider);

    /** Registers {@code provider} for {@code event} and has its card evaluated again. */
    void dispatch(LauncherEvent event, Object provider);

    /** Records that the card of {@code event} was shown or acted on. */
    void report(LauncherEvent event, Object provider);

    default void dispatchEvent(LauncherEvent event, Object provider) {
        dispatch(event, provider);
    }

    default void registerListener(LauncherEvent event, Object provider) {
        register(event, provider);
    }

    default void request(LauncherEvent event, Object provider) {
        dispatch(event, provider);
    }

    default void log(LauncherEvent event, Object provider) {
        register(event, provider);
    }
}
