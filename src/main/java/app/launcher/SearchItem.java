package app.launcher;

/**
 * Where a search matched, as search results compare it (see ValueSelector).
 */
public interface SearchItem {
}
