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
}
