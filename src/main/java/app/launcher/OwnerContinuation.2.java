package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for a suspended call to SuspendingOwner.execute.
 */
public final class OwnerContinuation extends ContinuationImpl {
    public CompletionContinuation completion;
    public Object result;
    public int resultFlags;

    public final SuspendingOwner owner;

    public OwnerContinuation(SuspendingOwner suspendingOwner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = suspendingOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, then execute is called again with this
        // continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
