package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class ValueContinuation extends ContinuationImpl {
    public int label;
    public final WidgetResolver source;
    public Ref.ObjectRef scope;
    public Object result;

    public ValueContinuation(WidgetResolver widgetsSource, Continuation completion) {
        super(completion);
        this.source = widgetsSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as resumed, so the resolver continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments stand in for inputs that the resumed call takes from its
        // own state.
        return this.source.resolveWidgetSelection(null, false, this);
    }
}
