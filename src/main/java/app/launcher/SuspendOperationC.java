/*
 * Continuation that resumes TitleBuilderCoroutine.composeTitle: it stores the delivered result in
 * defaultInt, sets index's top bit, and calls composeTitle again with itself, passing null as the
 * first argument.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendOperationC extends ContinuationImpl {
    public PendingState pending;
    public final TitleBuilderCoroutine owner;
    public Object defaultInt;
    public int index;

    public SuspendOperationC(TitleBuilderCoroutine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.defaultInt = result;
        // mark the continuation as resumed
        this.index |= 0x80000000;
        return this.owner.composeTitle(null, this);
    }
}
