package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds resume state for one runTimedAsk call on the prompt.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public boolean started;
    public final SetAsDefaultPrompt prompt;

    public ResumeContinuation(SetAsDefaultPrompt setAsDefaultPrompt, Continuation completion) {
        super(completion);
        this.prompt = setAsDefaultPrompt;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering runTimedAsk with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.prompt.runTimedAsk(false, this);
    }
}
