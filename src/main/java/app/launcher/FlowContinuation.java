/*
 * Holds the suspended state of CoroutineScopeHolder.collectFlow: the last result, the resume
 * label, and the navigator and item kept across a suspension. Resuming re-enters collectFlow with
 * this same object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ScreenNavigator owner;
    public final CoroutineScopeHolder outer;
    public AppItem input;

    public FlowContinuation(final CoroutineScopeHolder outer, final Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption for collectFlow.
        this.label |= Integer.MIN_VALUE;
        return this.outer.collectFlow(this, null, null);
    }
}
