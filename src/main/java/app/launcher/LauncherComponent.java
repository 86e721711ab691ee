package app.launcher;

/**
 * A component of the home screen that lives as long as the launcher (the clock widget): the Koin
 * definitions keep one instance of it.
 */
public interface LauncherComponent {
}
