package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The job of launcher action 25 (AssistActionItem), run in ScopedActionHandler's scope with the
 * tapped view; kind 1 is the one launched. Its body is not in these sources.
 */
public final class ScopedActionJobLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScopedActionHandler handler;
    public final View view;
    public final int kind;

    public ScopedActionJobLambda(ScopedActionHandler handler, View view, Continuation completion, int kind) {
        super(2, completion);
        this.handler = handler;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("The job of launcher action 25 (kind " + kind + ") is not in these sources");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScopedActionJobLambda(handler, view, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScopedActionJobLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
