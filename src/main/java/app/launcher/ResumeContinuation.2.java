package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Continuation for CoroutineStep.run that keeps its state between resumptions.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public Object lastValue;
    public Function2 coroutineState;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so run continues from the saved state.
        this.resumeFlags |= Integer.MIN_VALUE;
        // Null arguments mean run reads its inputs from this continuation.
        return CoroutineStep.run(null, null, null, this);
    }
}
