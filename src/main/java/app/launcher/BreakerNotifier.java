package app.launcher;

/**
 * Dispatches launcher events to the components registered for them.
 */
public interface BreakerNotifier {
}
