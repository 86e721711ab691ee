package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector that drops every value: collecting into it only runs the flow. */
public final class NoOpSink implements FlowCollector {
    public static final NoOpSink INSTANCE = new NoOpSink();

    private NoOpSink() {
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        return Unit.INSTANCE;
    }
}
