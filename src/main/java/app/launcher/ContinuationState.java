/*
 * Holds the resumable state of a coroutine step that ScopeProvider.run executes: the delivered
 * result, state bits and a spill list.
 */
package app.launcher;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public ArrayList spillStack;

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // Sets the sign bit of stateBits before ScopeProvider.run is entered again with this
        // object, so that call can tell a resumption from a first call.
        this.stateBits |= Integer.MIN_VALUE;
        return ScopeProvider.run(null, null, this);
    }

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }
}
