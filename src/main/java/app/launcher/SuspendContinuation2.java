/*
 * Kotlin coroutine continuation for WellbeingSurveyOnboarding.showSurveyDialog, keeping its resume
 * value and state label.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
	public final WellbeingSurveyOnboarding owner;
	public int label;
	public Object result;

	public SuspendContinuation2(WellbeingSurveyOnboarding owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		// Re-enters showSurveyDialog with this same continuation so it can continue from the
		// stored label and result.
		return owner.showSurveyDialog(this);
	}
}
