package app.launcher;

public final class ResumeWrapper extends ContinuationBase {
    public int stateBits;
    public Object result;
    public final NetworkEngine owner;

    public ResumeWrapper(NetworkEngine networkEngine, ContinuationBase continuationBase) {
        super(continuationBase);

        this.owner = networkEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so resume can tell a
        // resumption from a first call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
