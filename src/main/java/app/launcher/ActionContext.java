package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The base of the app's hand-written suspend lambdas: kotlin's SuspendLambda, which Kotlin keeps
 * internal, opened here so the Kotlin state machines can extend it as the Java ones do.
 */
public abstract class ActionContext extends SuspendLambda {
    public ActionContext(int arity, Continuation completion) {
        super(arity, completion);
    }

    /**
     * The argument order the decompiled Java lambdas override (completion first); kotlin's
     * create(value, completion) below hands on to it.
     */
    public Continuation<kotlin.Unit> create(Continuation<?> completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return create(completion, value);
    }
}
