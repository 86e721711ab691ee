/*
 * Each method is a stateless pass-through that hands the caller's continuation on unchanged, so it
 * works from any hand-written state machine.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Lets the launcher's hand-written Kotlin state machines call kotlinx.coroutines suspend functions
 * with their own continuation, as compiled code does. Each call returns the function's result or
 * COROUTINE_SUSPENDED.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * A non-positive timeMillis returns at once without suspending.
     */
    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /**
     * Never returns normally; it ends only when the coroutine is cancelled, with a
     * CancellationException.
     */
    public static Object awaitCancellation(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }

    /**
     * Suspends until the producer's channel is closed or cancelled, then runs block, so cleanup
     * such as unregistering a listener goes there.
     */
    public static Object awaitClose(ProducerScope scope, Function0 block, Continuation continuation) {
        return ProduceKt.awaitClose(scope, block, continuation);
    }

    /**
     * A timeout yields null rather than an exception; with timeMillis 0 or below the result is
     * null at once.
     */
    public static Object withTimeoutOrNull(long timeMillis, Function2 block, Continuation continuation) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, block, continuation);
    }
}
