/*
 * A flow collector that fails on the first emit by rethrowing the stored throwable unchanged, even
 * when it is a checked exception.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

public final class ThrowingEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final Throwable throwable;

    public ThrowingEmitter(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw sneakyThrow(throwable);
    }

    // Rethrows the given throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
