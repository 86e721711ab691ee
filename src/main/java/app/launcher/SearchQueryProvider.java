/*
 * Search query provider with two forms chosen by constructor, one backed by a Database and one by
 * an integration state provider. variant selects how observeQuery and isEmptyQuery behave, and the
 * shared database field holds whichever backing object was passed in.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class SearchQueryProvider extends QueryProviderBase {
    // 0: database-backed provider, 1: integration-backed provider
    public final int variant;
    public final Context context;
    public final EventDaoProvider executor;
    public final SearchSettings settings;
    /**
     * Typed Object because it holds a Database for variant 0 and the integration provider for
     * variant 1; read it only as the type its variant implies.
     */
    public final Object database;

    public SearchQueryProvider(Context context, EventDaoProvider executor, SearchSettings settings, IntegrationStateProvider notificationInterface) {
        this.variant = 1;
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.database = notificationInterface;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeQuery(String query, String filter) {
        // query and filter are not passed on; each variant wraps its own suspend task built from
        // this provider.
        switch (variant) {
            case 0:
                return new WrappedCall(new SuspendQueryTask(this, null, 20));
            default:
                return new WrappedCall(new SuspendLambdaContinuation(this, null, 12));
        }
    }

    @Override
    public final boolean isEmptyQuery(String query) {
        switch (variant) {
            case 0:
                return query.length() == 0;
            default:
                // In variant 1 the provider must be a SesameIntegration or this cast throws
                // ClassCastException; an empty query counts as empty only while search is
                // available.
                return query.length() == 0 && ((SesameIntegration) database).isSearchAvailable();
        }
    }

    public SearchQueryProvider(Context context, Database database, EventDaoProvider executor, SearchSettings settings) {
        this.variant = 0;
        this.context = context;
        this.database = database;
        this.executor = executor;
        this.settings = settings;
    }
}
