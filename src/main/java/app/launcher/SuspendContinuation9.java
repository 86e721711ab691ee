/*
 * Continuation for a suspending ShortcutOperation.execute call. On resume it stores the result and
 * calls execute again with itself, which carries caller, started, result and label between calls.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends ContinuationImpl {
    public CheckItem caller;
    public final ShortcutOperation owner;
    public boolean started;
    public Object result;
    public int label;

    public SuspendContinuation9(ShortcutOperation operation, Continuation continuationBase) {
        super(continuationBase);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before calling back into the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
