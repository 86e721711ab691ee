/*
 * A suspend lambda that takes a Context and returns the drawable for a fixed resource id. invoke
 * goes through create, which builds a fresh copy holding the context, then runs invokeSuspend on
 * that copy.
 */
package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * An action item's icon lambda: given the context it is asked in, the drawable resource the item
 * names (null when the resource is gone).
 */
public final class ActionCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int iconRes;
    public Context context;

    public ActionCallback(int iconRes, Continuation completion) {
        super(2, completion);
        this.iconRes = iconRes;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumption before the drawable is read.
        ResultKt.throwOnFailure(result);
        return ContextCompat.getDrawable(this.context, this.iconRes);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ActionCallback copy = new ActionCallback(this.iconRes, completion);
        // The receiver is the context. Each invocation gets its own copy, so calls never share the
        // field.
        copy.context = (Context) value;
        return copy;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ActionCallback) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
