/*
 * Continuation used when MeteredCheck.checkMetered suspends. On resumption it stores the incoming
 * value, calls checkMetered again with itself, and either passes the suspension marker up or
 * returns the finished value boxed through FailureState.
 */
package app.launcher;

import java.util.LinkedHashSet;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public LinkedHashSet entries;
    public EntryRange range;
    public final MeteredCheck check;

    public ResumeContinuation6(MeteredCheck meteredCheck, Continuation continuation) {
        super(continuation);
        this.check = meteredCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Set the high bit so the callee resumes with this continuation.
        this.label |= 0x80000000;
        Object outcome = check.checkMetered(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // Any value other than the suspension marker is a finished result, and FailureState.box
        // wraps it before it is returned.
        return FailureState.box(outcome);
    }
}
