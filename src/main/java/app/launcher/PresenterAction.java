package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of the "manage membership" sheet (SwitchLambda2 3) that needs only the presenter: kind 0
 * opens Google Play's subscription page, any other kind changes the account's email. The sheet
 * hands the row its DialogBuilder.
 */
public final class PresenterAction implements Function1<Object, Object> {
    public final MembershipHost presenter;
    public final int kind;

    public PresenterAction(MembershipHost presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        if (this.kind == 0) {
            this.presenter.manageOnGooglePlay(((DialogBuilder) dialog).context);
        } else {
            this.presenter.changeEmail();
        }
        return Unit.INSTANCE;
    }
}
