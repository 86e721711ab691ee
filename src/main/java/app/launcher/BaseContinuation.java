/*
 * An abstract coroutine continuation base built with no completion and no context.
 */
package app.launcher;

public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected BaseContinuation() {
        super(null, null);
    }
}
