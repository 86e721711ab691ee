package app.launcher;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block of an item's sheet; kind picks it. Kind 0 (the rename dialog, RenameDialog: the
 * sheet's header picture as DialogBuilder.runAsync runs it): loads the icon of the item the holder
 * holds with the context it is given and returns it.
 */
public final class AbstractCoroutineSequentialAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigHolder3 holder;
    public final int kind;
    private Context context;
    private int label;

    public AbstractCoroutineSequentialAction(ConfigHolder3 holder, Continuation completion, int kind) {
        super(2, completion);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object context, Continuation<?> completion) {
        AbstractCoroutineSequentialAction block = new AbstractCoroutineSequentialAction(holder, completion, kind);
        block.context = (Context) context;
        return (Continuation) block;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ((AbstractCoroutineSequentialAction) (Continuation) create(context, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (kind != 0) {
            throw new IllegalArgumentException("No case " + kind);
        }
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // The icon, or the suspend marker while it loads.
                return ((AppItem) holder.options).loadIconAsync(context, this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
