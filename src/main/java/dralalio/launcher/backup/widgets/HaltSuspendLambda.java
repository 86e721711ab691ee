/*
 * A three-argument suspend lambda that ends the JVM with status 0; invoke builds a fresh instance
 * bound to the continuation given as its third argument and runs the body directly.
 */
package dralalio.launcher.backup.widgets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class HaltSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Continuation continuation = (Continuation) o2;
        new HaltSuspendLambda(3, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
        throw null;
    }

    // Terminates the whole process
    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        System.exit(0);
        // Reached only if System.exit returns, so invokeSuspend never completes normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public HaltSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
