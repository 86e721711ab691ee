/*
 * A three-argument Kotlin suspend lambda that records a confirmation answer in a shared reference.
 * Calling invoke builds a fresh instance bound to the same state and the caller's continuation,
 * then runs its body at once with Unit. The body rethrows a failed result, then stores POSITIVE
 * for variant 0 or NEGATIVE for any other variant.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class ContinuationLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
	/**
	 * Selects which answer is stored; invoke copies 0 as 0 and maps every other value to 1.
	 */
	public final int variant;
	public final Ref.ObjectRef state;

	public ContinuationLambda(Ref.ObjectRef state, Continuation completion, int variant) {
		// The arity 3 matches the Function3 interface.
		super(3, completion);
		this.variant = variant;
		this.state = state;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		switch (this.variant) {
			case 0:
				// The third argument is the continuation, so each call gets its own instance while
				// sharing the same state.
				ContinuationLambda continuationLambda = new ContinuationLambda(state, (Continuation) p3, 0);
				Object invokeSuspend = continuationLambda.invokeSuspend(
						kotlin.Unit.INSTANCE);
				return invokeSuspend;
			default:
				continuationLambda = new ContinuationLambda(state, (Continuation) p3, 1);
				invokeSuspend = continuationLambda.invokeSuspend(kotlin.Unit.INSTANCE);
				return invokeSuspend;
		}
	}

	@Override
	public final Object invokeSuspend(Object object) {
		switch (this.variant) {
			case 0:
				// A failure passed as the resume value is thrown here before the state is written.
				ResultKt.throwOnFailure(object);
				this.state.element = ConfirmResult.POSITIVE;
				return kotlin.Unit.INSTANCE;
			default:
				ResultKt.throwOnFailure(object);
				this.state.element = ConfirmResult.NEGATIVE;
				return kotlin.Unit.INSTANCE;
		}
	}
}
