package app.launcher;

/**
 * Marker type with no members: where a typed search query comes from, handed to the home
 * screen's presenters with each change of the query (ScrollPresenterContract.onQueryChanged).
 */
public interface QuerySource {
}
