/*
 * Coroutine context element that binds a fixed value into a ThreadLocal while a coroutine runs.
 * updateThreadContext installs the value and returns the prior one, and restoreThreadContext later
 * writes that prior value back. The key wraps the same ThreadLocal, so lookup and removal by key
 * match elements built for that ThreadLocal. As a single element, it answers get and fold with
 * itself.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements ThreadContextElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    @Override
    public final ThreadContextElement get(CoroutineContext.Key key) {
        return this.key.equals(key) ? this : null;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Single element: the operation runs once, with this as the element.
        return operation.invoke(initial, this);
    }

    public final void restoreThreadContext(CoroutineContext context, Object value) {
        // Expects the value returned by updateThreadContext, so the ThreadLocal goes back to what
        // it held before the coroutine resumed.
        this.threadLocal.set(value);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing its own key leaves an empty context; any other key leaves this element
        // unchanged.
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    /** Installs this element's value and returns the previous one. */
    public final Object updateThreadContext(CoroutineContext context) {
        ThreadLocal threadLocal = this.threadLocal;
        Object previous = threadLocal.get();
        threadLocal.set(this.value);
        return previous;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Combining defers to the library's default for thread context elements.
        return ThreadContextElement.DefaultImpls.plus(this, context);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }

    public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
        super();
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }
}
