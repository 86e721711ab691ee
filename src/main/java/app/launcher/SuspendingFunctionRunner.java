/*
 * Holds the state of a suspending CoroutineScopeHolder.execute call, keeping its locals between
 * suspensions. invokeSuspend records the resumed value and calls execute again, passing nulls for
 * the ordinary arguments and itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingFunctionRunner extends ContinuationImpl
{
    public String tag;
    public FlowStep firstStep;
    public CoroutineImpl secondStep;
    public Object result;
    public AppItem thirdStep;
    public ScreenNavigator fourthStep;
    public int state;
    public final CoroutineScopeHolder owner;

    public SuspendingFunctionRunner(final CoroutineScopeHolder owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit flags the resumption while the stored position bits stay unchanged.
        this.state |= Integer.MIN_VALUE;
        return CoroutineScopeHolder.execute(this.owner, null, null, null, null, null, this);
    }
}
