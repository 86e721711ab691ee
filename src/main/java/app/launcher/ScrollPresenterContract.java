package app.launcher;

/**
 * Callbacks of a presenter registered with the home activity host: attach and detach of the home
 * views, the side alphabet scroller starting or being cancelled, a changed search query and the
 * periodic check for timed-out list entries. Each presenter overrides the ones it cares about.
 */
public interface ScrollPresenterContract {
    default void onAttach(AttachInfo attachInfo) {
    }

    default void onDetached() {
    }

    default void onAlphabetScrollStart() {
    }

    default void onAlphabetScrollCancel() {
    }

    /**
     * Returns true when the presenter consumed the query change.
     */
    default boolean onQueryChanged(QuerySource source, CharSequence query) {
        return false;
    }

    default void evictExpired() {
    }
}
