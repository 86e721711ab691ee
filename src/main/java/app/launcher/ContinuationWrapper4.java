/*
 * Continuation state for a suspending SignInHolder call: on resume it stores the delivered result
 * and re-enters handleResult with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper4 extends ContinuationImpl {

    public Object result;
    public int label;

    public final SignInHolder holder;

    public ContinuationWrapper4(SignInHolder bchSessionWithdraw, Continuation completion) {
        super(completion);
        this.holder = bchSessionWithdraw;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, which is the marker the Kotlin
        // coroutine state machine checks on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.holder.handleResult(null, this);
    }
}
