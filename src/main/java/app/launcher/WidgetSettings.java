package app.launcher;

/**
 * The home-widget settings the calculator screen and the empty-state singleton are built with
 * (ComponentFactory cases 0 and 1); nothing is called on them there.
 */
public interface WidgetSettings {
}
