package app.launcher;

/**
 * The clock settings the app's module resolves for the empty-state singleton (ComponentFactory
 * case 0); nothing is called on them there.
 */
public interface ClockSettings {
}
