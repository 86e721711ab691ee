/*
 * Continuation that resumes CoroutineScope2.process for its owner: the delivered result goes into
 * filesDir, diskCount's top bit is set, and process is re-entered with this object as its
 * continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendOperationB extends ContinuationImpl {
    public final CoroutineScope2 owner;
    public Object filesDir;
    public int diskCount;
    public CoroutineScope2 pending;

    public SuspendOperationB(CoroutineScope2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.filesDir = result;
        // mark the continuation as resumed
        this.diskCount |= 0x80000000;
        return CoroutineScope2.process(this.owner, this);
    }
}
