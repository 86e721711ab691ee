/*
 * Runs an action item's suspending icon callback as a coroutine: invoke makes a fresh task for
 * each call and starts it. invokeSuspend calls item.callback with the context and the task itself
 * as continuation. The icon is returned at once, or, if the callback suspends, on the resume that
 * follows.
 */
package app.launcher;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads an action item's icon off the main thread: runs the item's icon lambda in the given
 * context and hands back what it gives.
 */
public final class IconLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionItem2 item;
    public final Context context;
    /**
     * The step reached: 0 before the callback is called, 1 once it has been called.
     */
    public int label;

    public IconLoadTask(ActionItem2 item, Context context, Continuation completion) {
        super(2, completion);
        this.item = item;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so that a resume after suspension lands in case 1.
                this.label = 1;
                // If the callback suspends, its suspension marker is returned up unchanged.
                Object icon = this.item.callback.invoke(this.context, this);
                return icon;
            case 1:
                // On resume the value passed in is the callback's result, unless it carries a
                // failure, which is thrown here.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new task bound to the same item and context, starting at step 0.
        return new IconLoadTask(this.item, this.context, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Each invoke runs on a new task, so one instance can be invoked again without reusing its
        // label.
        return ((IconLoadTask) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
