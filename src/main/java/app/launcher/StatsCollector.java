package app.launcher;

import java.util.Collections;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 7), which resolve nothing for it:
 * the search's query source (QueryProviderBase) the app's module binds while the calculator is off
 * (below Android 13, ModuleRegistry's FeatureFlags.enabled); it gives no results.
 */
public final class StatsCollector extends QueryProviderBase {
    @Override
    public Flow observeQuery(String query, String filter) {
        return FlowKt.flowOf(Collections.emptyList());
    }

    @Override
    public boolean isEmptyQuery(String query) {
        return true;
    }
}
