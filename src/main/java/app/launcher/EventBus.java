package app.launcher;

/**
 * Carries launcher events to the components that react to them.
 */
public interface EventBus {
}
