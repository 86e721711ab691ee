package app.launcher;

/**
 * The role under which what binds the rows of app popups is handed to their list.
 */
public interface RowBinder {
}
