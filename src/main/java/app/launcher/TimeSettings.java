package app.launcher;

/**
 * The time settings the app's module hands to the calculator screen and the empty-state singleton
 * (ComponentFactory cases 0 and 1); nothing is called on them there.
 */
public interface TimeSettings {
}
