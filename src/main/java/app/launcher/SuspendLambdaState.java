/*
 * Continuation state for BatchProcessor.process. The I$ and L$ fields keep its int, set and record
 * locals across suspension points, and result holds the value it resumed with.
 */
package app.launcher;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendLambdaState extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public Set L$0;
    public StateRecord L$1;
    public final BatchProcessor this$0;
    public int value;

    public SuspendLambdaState(BatchProcessor processor, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = processor;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks a resumption, so process keeps using this state object.
        this.value |= Integer.MIN_VALUE;
        BatchProcessor processor = this.this$0;
        Object processed = processor.process(null, null, this);
        // The suspension marker is passed back unchanged so the caller keeps waiting; any other
        // result is boxed through FailureState.
        return processed == CoroutineSingletons.COROUTINE_SUSPENDED ? processed : FailureState.box(processed);
    }
}
