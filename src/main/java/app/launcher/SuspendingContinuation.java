/*
 * This continuation stores the value it is resumed with and marks label. It then calls
 * owner.runSuspend again with null, false and itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final AppDrawerController owner;
	public AppItem scope;

	public SuspendingContinuation(AppDrawerController owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The OR sets only bit 31 and leaves the lower bits of label unchanged.
		this.label |= 0x80000000;
		return owner.runSuspend(null, false, this);
	}
}
