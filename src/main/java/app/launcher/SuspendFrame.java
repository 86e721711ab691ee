/*
 * Continuation frame for SequenceRunner.execute, holding a set, iterator, text, index, label and
 * resumed result next to the runner it belongs to.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendFrame extends ContinuationImpl {

    public final SequenceRunner runner;
    public Set set;
    public Iterator iterator;
    public String text;
    public int label;
    public Object result;
    public int index;

    public SuspendFrame(SequenceRunner outerRunner, Continuation base) {
        super(base);
        runner = outerRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the frame as being resumed.
        label |= Integer.MIN_VALUE;
        // Re-enters execute with this frame as its continuation, passing null for both other
        // arguments.
        return SequenceRunner.execute(runner, null, null, this);
    }
}
