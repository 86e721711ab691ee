package app.launcher;

/**
 * The home screen's action handler as the Koin modules bind it; resolved at start so it exists before the home screen.
 */
public interface HomeAction {
}
