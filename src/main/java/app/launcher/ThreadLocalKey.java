/*
 * Coroutine context key identified by the ThreadLocal it wraps: two keys are equal exactly when
 * their thread locals are equal, and the hash is taken from the same thread local.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
         this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey threadLocalKey2 = (ThreadLocalKey)object;
        // Intrinsics.areEqual compares with equals and also accepts a null on either side.
        return Intrinsics.areEqual(this.threadLocal, threadLocalKey2.threadLocal);
    }

    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
