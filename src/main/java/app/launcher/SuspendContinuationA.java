/*
 * Kotlin coroutine continuation for a suspend call on CommunityScreenOwner. It keeps the
 * collector, a temporary value and the label across a suspension, and on resumption it hands
 * itself back to outer.resume.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuationA extends ContinuationImpl {
    public FlowCollector tempScreen;
    public Object result;
    public Object tempValue;
    public int label;
    public final CommunityScreenOwner outer;

    public SuspendContinuationA(CommunityScreenOwner outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this continuation as resumed, following the usual
        // Kotlin coroutine convention.
        label |= Integer.MIN_VALUE;
        return outer.resume(null, this);
    }
}
