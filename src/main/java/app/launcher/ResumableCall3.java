package app.launcher;

public final class ResumableCall3 extends ContinuationBase {
    public int label;
    public Object result;
    public final CallOwner owner;

    public ResumableCall3(CallOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        ResumableCall3 continuation = this;
        int flags = continuation.label;
        continuation.label = flags | Integer.MIN_VALUE;

        return owner.resume(null, continuation);
    }
}
