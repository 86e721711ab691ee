/*
 * Continuation for a suspending call on the owner scope: on resumption it stores the result, marks
 * the label and hands itself back to the owner through resumeWith.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Continuation of a suspending call on the owner.
 */
public final class ResultContinuation2 extends ContinuationImpl {
    public int label;

    public Object result;

    public final CoroutineScope owner;

    public ResultContinuation2(
        CoroutineScope owner,
        Continuation<Object> holder
    ) {
        super(holder);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit flags this as a resumed continuation rather than a first call.
        this.label |= Integer.MIN_VALUE;
        this.owner.resumeWith(this);
        throw new NullPointerException();
    }
}
