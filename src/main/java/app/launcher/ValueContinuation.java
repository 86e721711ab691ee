package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * A continuation that stores the resumed value and re-enters the dispatcher.
 */
public final class ValueContinuation extends ContinuationImpl {
    public int presenceBits;
    public Object value;
    public final DefaultHomePrompt dispatcher;

    public ValueContinuation(DefaultHomePrompt dispatcher, Continuation base) {
        super(base);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.presenceBits |= Integer.MIN_VALUE;
        return this.dispatcher.checkDefaultHome(this);
    }
}
