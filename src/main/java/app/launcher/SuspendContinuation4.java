/*
 * Continuation object for a suspending call into SuspendingFunction: it stores the resumed result
 * and re-enters the function with itself so the call can continue where it suspended.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingFunction async0;

    public SuspendContinuation4(SuspendingFunction suspendingFunction, Continuation continuationBase) {
        super(continuationBase);
        this.async0 = suspendingFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that tells the
        // function it is being resumed with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object invoke = this.async0.invoke(null, this);
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : FailureState.box(invoke);
    }
}
