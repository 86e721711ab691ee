package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The dummy search engine; it cannot get suggestions and will throw {@link UnsupportedOperationException}.
 *
 */
public final class DummySearchEngine extends SuggestionSource {
    @Override
    public final Object getSuggestions(String query, Continuation continuation) {
        throw new UnsupportedOperationException("Can not get suggestions from dummy search engine.");
    }

    /**
     * Passes every setting straight through; only suggestion lookup differs.
     */
    public DummySearchEngine(int type, String name, String searchUrl, String suggestionUrl, int labelRes, int iconRes, int identifier) {
        super(type, name, searchUrl, suggestionUrl, labelRes, iconRes, identifier);
    }
}
