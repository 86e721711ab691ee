/*
 * Carries the resume state of a suspended PackContext.process call, with public fields that stay
 * on the instance between resumptions.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class ResumableCallContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resultValue;
    public final PackContext owner;
    public Ref.ObjectRef context;
    public FlagController firstStep;
    public FlagController secondStep;
    public OutlineSettings callback;
    public MutableBoolean state;

    public ResumableCallContinuation(PackContext owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits, and
        // then process is re-entered with this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
