/*
 * Continuation for a suspending NetworkEngine call. When resumed, it records the result, sets the
 * top bit of stateBits, and re-enters owner.resume with itself so that method can read the flag
 * and result back from this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeWrapper extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final NetworkEngine owner;

    public ResumeWrapper(NetworkEngine networkEngine, Continuation continuationBase) {
        super(continuationBase);

        this.owner = networkEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
