/*
 * A continuation for CategorizationTracker.categorize. It stores the resumed result, sets the sign
 * bit of label, and re-enters categorize with itself.
 */
package app.launcher;

import dralalio.launcher.categorization.CategorizationTracker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrappingContinuation extends ContinuationImpl {
	public final CategorizationTracker this$0;
	public int label;
	public Object result;
	public SuspendLambda completion;

	public WrappingContinuation(CategorizationTracker tracker, Continuation continuation) {
		super(continuation);
		this.this$0 = tracker;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// mark the call as resumed
		this.label |= 0x80000000;
		Object outcome = this.this$0.categorize(null, null, this);
		// A suspension marker goes back untouched, so the coroutine stays suspended; any other
		// outcome is wrapped by FailureState.box before returning.
		return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FailureState.box(outcome);
	}
}
