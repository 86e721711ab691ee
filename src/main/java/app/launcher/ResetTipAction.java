package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * A button of the theme-reset tip's dialog (ThemeResetAction); kind picks it. Kind 9 ("maybe
 * later"): the dialog closes and the tip is hidden, as when the tip card itself is dismissed.
 */
public final class ResetTipAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ThemeResetTipPresenter presenter;
    public final int kind;

    public ResetTipAction(ThemeResetTipPresenter presenter, Continuation completion, int kind) {
        super(3, completion);
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        return new ResetTipAction(presenter, (Continuation) continuation, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 9) {
            throw new IllegalArgumentException("No case " + kind);
        }
        presenter.setTipShown(false);
        return Unit.INSTANCE;
    }
}
