package app.launcher;

/**
 * Holds resume state for one runTimedAsk call on the prompt.
 */
public final class ResumeContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public boolean started;
    public final SetAsDefaultPrompt prompt;

    public ResumeContinuation(SetAsDefaultPrompt setAsDefaultPrompt, ContinuationBase completion) {
        super(completion);
        this.prompt = setAsDefaultPrompt;
    }

    @Override // app.launcher.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering runTimedAsk with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.prompt.runTimedAsk(false, this);
    }
}
