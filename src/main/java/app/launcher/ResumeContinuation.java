package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Holds resume state for one runTimedAsk call on the prompt; made without a prompt, it is the
 * continuation of CoroutineStep.run and keeps that step's state between resumptions.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public boolean started;
    public final SetAsDefaultPrompt prompt;
    public Object lastValue;
    public Function2 coroutineState;

    public ResumeContinuation(SetAsDefaultPrompt setAsDefaultPrompt, Continuation completion) {
        super(completion);
        this.prompt = setAsDefaultPrompt;
    }

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
        this.prompt = null;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering runTimedAsk (or run) with this continuation.
        this.label |= Integer.MIN_VALUE;
        if (this.prompt == null) {
            // Null arguments mean run reads its inputs from this continuation.
            return CoroutineStep.run(null, null, null, this);
        }
        return this.prompt.runTimedAsk(false, this);
    }
}
