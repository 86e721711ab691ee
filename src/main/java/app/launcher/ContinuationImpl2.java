package app.launcher;

public final class ContinuationImpl2 extends ContinuationBase {
    public int flags;
    public int label;
    public final SuspendOuter outer;
    public Object result;

    public ContinuationImpl2(SuspendOuter suspendOuter, ContinuationBase completion) {
        super(completion);
        this.outer = suspendOuter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set to mark a resumed call before control goes back to the outer suspend
        // method.
        this.label |= 0x80000000;
        SuspendOuter suspendOuter = this.outer;
        // The other arguments are placeholders, and the state is read back from this continuation.
        return suspendOuter.runSuspend(0, null, 0, null, this);
    }
}
