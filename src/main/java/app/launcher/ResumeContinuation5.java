/*
 * A continuation for SuspendTask.run. On resumption it stores the result, sets the sign bit of
 * label, and calls run again with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation5 extends ContinuationImpl {
	public int label;
	public Object result;
	public final SuspendTask this$0;

	public ResumeContinuation5(SuspendTask suspendTask, Continuation continuationBase) {
		super(continuationBase);
		this.this$0 = suspendTask;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// mark the call as resumed
		this.label |= 0x80000000;
		// Whatever run returns, including a suspension marker, is passed back unchanged.
		return this.this$0.run(this);
	}
}
