/*
 * Holds the locals that FolderLoader.load keeps across suspension: its iterator, collection,
 * counters, and current folder and items. When resumed, it stores the result and calls load again
 * with itself as the continuation.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for FolderLoader.load
public final class SuspendIterationState extends ContinuationImpl {
    public final FolderLoader outer;
    public CheckItem target;
    public int index;
    public FeedList sourceFolder;
    public Iterator iterator;
    public Object result;
    public int stateFlags;
    public Collection collection;
    public int itemCount;
    public int size;
    public int position;
    public AppItem groupRef;

    public SuspendIterationState(FolderLoader loader, Continuation continuation) {
        super(continuation);
        this.outer = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of stateFlags marks this object as a resumed state, so load can
        // tell it apart from a fresh caller continuation; load gets null as its first argument.
        this.stateFlags = this.stateFlags | Integer.MIN_VALUE;
        return this.outer.load(null, this);
    }
}
