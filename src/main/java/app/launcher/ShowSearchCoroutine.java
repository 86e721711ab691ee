/*
 * A two-argument suspend lambda carrying a controller, a widget request, a search text and a kind.
 * invoke builds a fresh copy bound to the completion through create, then runs its body, which
 * rethrows a failed resume result or else completes with Unit.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine launched in the controller's scope for a widget request and its search text. The
 * request and text are kept until the coroutine runs in that scope.
 */
public final class ShowSearchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoroutineScopeHolder2 controller;
    public final WidgetHolder request;
    public final String query;
    public final int kind;

    public ShowSearchCoroutine(CoroutineScopeHolder2 controller, WidgetHolder request, String query, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.request = request;
        this.query = query;
        this.kind = kind;
    }

    /**
     * Copies each captured field into a new instance for the given completion; the scope argument
     * is not kept.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowSearchCoroutine(this.controller, this.request, this.query, completion, this.kind);
    }

    /**
     * Each call runs on its own copy, so one instance can be started more than once without
     * sharing resume state.
     */
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ShowSearchCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown here instead of being returned as a value.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
