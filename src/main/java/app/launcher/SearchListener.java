package app.launcher;

/**
 * A screen that runs a search for the query typed into the search toolbar.
 */
public interface SearchListener {
    void onQueryChanged(String query);
}
