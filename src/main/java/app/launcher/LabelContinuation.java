/*
 * Continuation state for the suspending buildTitleWithIcon: it keeps the locals that survive a
 * suspension and, when resumed, stores the result and re-enters that method with itself.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LabelContinuation extends ContinuationImpl {
	public LabelContinuation(TitleBuilderCoroutine outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	public final TitleBuilderCoroutine outer;

	public int coroutineLabel;

	public CharSequence label;

	public Object result;

	public Context context;

	public SpannableStringBuilder builder;

	public TitleTarget target;

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks this call as a resumption rather than a fresh call.
		this.coroutineLabel |= Integer.MIN_VALUE;
		return this.outer.buildTitleWithIcon(null, null, this);
	}
}
