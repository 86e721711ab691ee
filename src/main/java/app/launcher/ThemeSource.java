package app.launcher;

/**
 * The type under which the base module's language source is bound in Koin (a secondary type,
 * created at start) and handed to the theme selector; callers use it by type only.
 */
public interface ThemeSource {
}
