/*
 * Suspension frame for AppDrawerController.buildFabItem: on resumption it stores the result and
 * calls buildFabItem again with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChainedContinuation extends ContinuationImpl {

    public Object result;

    public int count;
    public int savedInt;
    public final AppDrawerController owner;

    public ChainedContinuation(AppDrawerController fabAnimator, Continuation continuation) {
        super(continuation);
        this.owner = fabAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of count follows the Kotlin coroutine convention: buildFabItem sees
        // a resumed frame, not a fresh call.
        this.count |= Integer.MIN_VALUE;
        return AppDrawerController.buildFabItem(this.owner, this);
    }
}
