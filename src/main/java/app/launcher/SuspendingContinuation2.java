/*
 * Holds suspension state for a coroutine that runs CoroutineOwner.loadDrawable. Resuming stores
 * the incoming result, sets the sign bit of resumeState, and calls loadDrawable again with null
 * and this continuation, returning whatever that call returns.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2
extends ContinuationImpl {

    public int resumeState;
    public Object result;
    public Drawable drawable;

    public SuspendingContinuation2(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final CoroutineOwner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // resumeState intact.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.loadDrawable(null, this);
    }
}
