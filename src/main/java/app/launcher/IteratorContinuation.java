/*
 * Stores the values of a suspended CommandHandler.runCommand call, such as its iterator, count and
 * index, so the loop can resume where it stopped. invokeSuspend records the result and re-enters
 * runCommand with this object.
 */
package app.launcher;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final CommandHandler handler;

    public IteratorState iteratorState;

    public Iterator iterator;

    public int count;

    public int index;

    public IteratorContinuation(CommandHandler commandHandle, Continuation continuationBase) {
        super(continuationBase);
        this.handler = commandHandle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.handler.runCommand(null, this);
    }
}
