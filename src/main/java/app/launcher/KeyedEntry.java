/*
 * Base for context elements identified by a key fixed at construction. Combining delegates to
 * CoroutineContext's default plus, folding applies the operation once to this element, and the
 * key-based lookups go to ContextElementSupport.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;

/**
 * 以固定 key 标识的上下文元素基类。
 */
public abstract class KeyedEntry implements ExecutionContextElement {

    public final ExecutionContextKey key;

    public KeyedEntry(ExecutionContextKey key) {
        this.key = key;
    }

    @Override
    public final ExecutionContextKey getKey() {
        return key;
    }

    @Override
    public final ExecutionContext relate(ExecutionContext other) {
        return CoroutineContext.DefaultImpls.plus(this, other);
    }

    @Override
    public final Object accept(Object initial,
                FoldOperation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public ExecutionContextElement rebind(ExecutionContextKey key) {
        return ContextElementSupport.getElement(this, key);
    }

    @Override
    public ExecutionContext find(ExecutionContextKey key) {
        return ContextElementSupport.removeKey(this, key);
    }
}
