package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A cold flow whose values come from running its block against each collector.
 */
public final class WrappedCall extends AbstractFlow {
    public final Function2 block;

    public WrappedCall(Function2 block) {
        this.block = block;
    }

    @Override
    public Object collectSafely(FlowCollector collector, Continuation continuation) {
        return this.block.invoke(collector, continuation);
    }
}
