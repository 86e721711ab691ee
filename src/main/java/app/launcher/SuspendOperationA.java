/*
 * Continuation that resumes a suspended TaskRunner.runTask: it saves the delivered result in
 * token, sets pendingCount's top bit, and calls runTask again with itself, passing null as the
 * first argument.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendOperationA extends ContinuationImpl {
    public BreakerHost layers;
    public int pendingCount;
    public final TaskRunner owner;
    public Object token;
    public String name;

    public SuspendOperationA(TaskRunner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.token = result;
        // mark the continuation as resumed
        this.pendingCount |= 0x80000000;
        return this.owner.runTask(null, this);
    }
}
