package app.launcher;

/** The category a search result row is listed under (the web section's data-saver notice: SEARCH). */
public enum ResultCategory {
    SEARCH
}
