package app.launcher;

import java.util.Collections;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stands in search for the calculator when CalculatorEngine could not be set up: it gives no
 * results.
 */
public class FallbackCalculator extends QueryProviderBase {
    @Override
    public Flow observeQuery(String query, String filter) {
        return FlowKt.flowOf(Collections.emptyList());
    }

    @Override
    public boolean isEmptyQuery(String query) {
        return true;
    }
}
