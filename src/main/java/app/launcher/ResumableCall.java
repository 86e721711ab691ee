/*
 * Kotlin continuation for SectionLoader.load; its fields hold the suspended call's state between
 * resumptions.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationImpl {
    public Object capturedValue;
    public int label;
    public final SectionLoader owner;
    public Object result;
    public int savedState;
    public StateHolder stateHolder;

    public ResumableCall(SectionLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets load tell it is being resumed, and load is re-entered
        // with this continuation instead of real arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0, null, this);
    }
}
