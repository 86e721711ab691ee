package app.launcher;

/**
 * Where the app's category database files come from.
 */
public interface DataSource {
}
