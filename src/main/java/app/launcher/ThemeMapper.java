package app.launcher;

/**
 * The theme mapper the theme selector is built with; it only holds it.
 */
public interface ThemeMapper {
}
