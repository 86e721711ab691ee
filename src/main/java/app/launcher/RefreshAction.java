package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: refreshes the details popup when its screen resumes after its loader was marked dirty
 * (DetailsPopup.refreshOnResume): the title shows the item's label again and every row is bound
 * anew, so each reads its item's state (favorites, media app, ...) as it is now.
 */
public final class RefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetailsPopup popup;
    public final int kind;

    public RefreshAction(DetailsPopup popup, Continuation completion, int kind) {
        super(2, completion);
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        popup.titleView.setText(popup.itemDetails.label);
        popup.adapter.notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshAction(popup, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshAction) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
