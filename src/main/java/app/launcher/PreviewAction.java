/*
 * Puts this app's own launcher icon into an image view from a suspend lambda. Each call to invoke
 * builds a fresh copy through create, which holds the view as target. The body never suspends, so
 * invoke returns Unit directly. Only kind 2 has a body.
 */
package app.launcher;

import android.content.Context;
import android.widget.ImageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that puts the icon of a shortcut preview into the preview's image view; kind picks
 * the icon. Kind 2 (the switch-launcher dialog) shows this app's own launcher icon.
 */
public final class PreviewAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public ImageView target;
    public final int kind;

    public PreviewAction(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per call, so concurrent previews never share a target.
        PreviewAction action = new PreviewAction(2, this.kind, completion);
        action.target = (ImageView) value;
        return action;
    }

    @Override
    public final Object invoke(Object view, Object completion) {
        return ((PreviewAction) create(view, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // For example, kind 0 fails here before the view is touched.
        if (this.kind != 2) {
            throw new IllegalStateException("No preview icon of kind " + this.kind);
        }
        Context context = this.target.getContext();
        this.target.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        return Unit.INSTANCE;
    }
}
