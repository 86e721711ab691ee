package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * A continuation that stores the resumed value and re-enters the dispatcher.
 */
public final class ValueContinuation extends ContinuationImpl {
    public int presenceBits;
    public Object value;
    public final DefaultHomePrompt dispatcher;
    public int label;
    public final WidgetController source;
    public Ref.ObjectRef scope;
    public Object result;

    public ValueContinuation(DefaultHomePrompt dispatcher, Continuation base) {
        super(base);
        this.dispatcher = dispatcher;
        this.source = null;
    }

    public ValueContinuation(WidgetController widgetsSource, Continuation completion) {
        super(completion);
        this.source = widgetsSource;
        this.dispatcher = null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.source == null) {
        this.value = obj;
        this.presenceBits |= Integer.MIN_VALUE;
        return this.dispatcher.checkDefaultHome(this);
        }
        this.result = obj;
        // Setting the sign bit marks the call as resumed, so the resolver continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments stand in for inputs that the resumed call takes from its
        // own state.
        return this.source.resolveWidgetSelection(null, false, this);
    }
}
