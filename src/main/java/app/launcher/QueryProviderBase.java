package app.launcher;

import kotlinx.coroutines.flow.Flow;

/**
 * A source of search results: observeQuery gives the flow of results for what is typed in search,
 * isEmptyQuery tells when the source has nothing to show for a query.
 */
public abstract class QueryProviderBase {
    public abstract Flow observeQuery(String query, String filter);

    public abstract boolean isEmptyQuery(String query);
}
