package app.launcher;

/**
 * A component the home screen hosts and reaches by its type (the clock widget).
 */
public interface NamedHost {
}
