package app.launcher;

/**
 * The theme cache as the app's Koin definitions resolve it and hand it on (ComponentFactory2, HomeComponent).
 */
public interface ThemeCache {
}
