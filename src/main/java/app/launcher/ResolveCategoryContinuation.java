/*
 * Kotlin coroutine continuation that resumes ShortcutIconResolver.resolveCategoryIconId after a
 * suspension. On resume, invokeSuspend saves the delivered value in result and sets the sign bit
 * of label. It then calls the method again with a null argument and itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveCategoryContinuation extends ContinuationImpl {
    public int label;
    public final ShortcutIconResolver owner;
    public Object result;

    public ResolveCategoryContinuation(ShortcutIconResolver shortcutIconResolver, Continuation continuationBase) {
        super(continuationBase);
        this.owner = shortcutIconResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveCategoryIconId(null, this);
    }
}
