package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * State of one pass that installs a context's thread-context elements (ComponentFactory case 24
 * folds over the context): the context, and per element installed the value it handed back from
 * updateThreadContext, in the same order, so they can be restored afterwards.
 */
public final class ThreadContextState {
    public final CoroutineContext value;
    public final Object[] values;
    public final ThreadContextElement[] elements;
    public int size;

    public ThreadContextState(CoroutineContext context, int count) {
        this.value = context;
        this.values = new Object[count];
        this.elements = new ThreadContextElement[count];
    }
}
