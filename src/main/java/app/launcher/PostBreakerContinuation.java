/*
 * Carries the suspended state of UsageBreakerNotifier.postUsageBreaker. This state is the resume
 * result, the step label and two captured values kept across a suspension. When resumed,
 * invokeSuspend stores the result and calls postUsageBreaker again, passing this object as its
 * continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PostBreakerContinuation extends ContinuationImpl {

    public Object result;

    public WidgetNotificationKind capturedSource;

    public SummaryNotifier capturedValue;

    public int label;
    public final UsageBreakerNotifier outer;

    public PostBreakerContinuation(UsageBreakerNotifier usageBreakerNotifier, Continuation continuationBase) {
        super(continuationBase);

        this.outer = usageBreakerNotifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;

        return this.outer.postUsageBreaker(null, false, this);
    }
}
