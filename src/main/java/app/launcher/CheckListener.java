package app.launcher;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block of an app's sheet; kind picks it. Kind 1 (DialogStepRunner case 19 and the rename
 * dialog: the sheet's header picture as DialogBuilder.runAsync runs it): loads the app item's icon with the context
 * it is given and returns it.
 */
public final class CheckListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppItem item;
    public final int kind;
    private Context context;
    private int label;

    public CheckListener(AppItem item, Continuation completion, int kind) {
        super(2, completion);
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object context, Continuation<?> completion) {
        CheckListener block = new CheckListener(item, completion, kind);
        block.context = (Context) context;
        return (Continuation) block;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ((CheckListener) (Continuation) create(context, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (kind != 1) {
            throw new IllegalArgumentException("No case " + kind);
        }
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // The icon, or the suspend marker while it loads.
                return item.loadIconAsync(context, this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
