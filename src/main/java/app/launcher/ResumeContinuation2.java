package app.launcher;

public final class ResumeContinuation2 extends ContinuationBase {
    public final SuspendBlock owner;
    public int suspendState;
    public FrameValue frame;
    public int label;
    public Object result;

    public ResumeContinuation2(SuspendBlock owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the owner so that invoke sees this as a
        // resume and not a fresh call.
        this.label |= -2147483648;
        return this.owner.invoke(this);
    }
}
