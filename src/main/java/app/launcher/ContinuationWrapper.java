/*
 * Stores one suspended call's state for its owner. On resume it saves the incoming result, sets
 * the sign bit of label and re-enters the owner's invokeSuspend, passing itself where the owner
 * can read label and result.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public final ContinuationOwner2 owner;
    public Object result;

    public ContinuationWrapper(ContinuationOwner2 callback, Continuation continuation) {
        super(continuation);
        this.owner = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, null, this);
    }
}
