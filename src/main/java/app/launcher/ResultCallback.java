/*
 * Continuation that re-enters the owner's execute with itself on resume, so execute can read the
 * stored value and the flags sign bit.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultCallback extends ContinuationImpl {
    /**
     * Its sign bit is set on each resume; other bits are never touched here.
     */
    public int flags;
    public Object value;
    public final SurveyStepTwentyFive owner;

    public ResultCallback(SurveyStepTwentyFive owner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // mark the continuation as resumed before re-entering the suspended call
        this.flags |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
