/*
 * A three-argument suspend lambda that, given an ItemHolder2, notifies its CategoryHolder with
 * null and then asks CoreUtils to refresh the dispatcher's state for the holder's entry. invoke
 * copies the captured callback and dispatcher into a fresh instance bound to the third-argument
 * continuation, stores the first argument in result, runs the body at once and returns Unit.
 */
package dralalio.launcher.categorization;

import app.launcher.ActionOwner;
import app.launcher.CategoryHolder;
import app.launcher.CoreUtils;
import app.launcher.ItemHolder2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class CategorizeAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ItemHolder2 result;
    public final CategoryHolder callback;
    public final CategoryDispatcher dispatcher;

    public CategorizeAction(CategoryHolder callback, CategoryDispatcher dispatcher,
            Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ItemHolder2 holder = (ItemHolder2) o;
        Continuation continuation = (Continuation) o2;
        CategorizeAction action = new CategorizeAction(callback, dispatcher, continuation);
        action.result = holder;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Reads result before checking the outcome, so invoke must have set it first.
        ActionOwner owner = result;
        ResultKt.throwOnFailure(o);
        callback.accept(null);
        CoreUtils.refreshIfChanged(dispatcher.state, owner.entry, true, null, 4);
        return kotlin.Unit.INSTANCE;
    }
}
