package app.launcher;

import android.app.Activity;

/**
 * The back action of an activity's own back dispatcher when no callback takes the press: the
 * activity finishes, with its exit transition. kind is the caller's tag for the action.
 * Built with a presenter, it is instead a row of the "manage membership" sheet (SwitchLambda2 3)
 * on the sheet's activity: kind 0 changes the plan, 1 adds an email, 2 signs out, 3 removes the
 * email, any other kind opens the help.
 */
public final class ActivityAction implements Runnable {
    public final ComponentActivityBase activity;
    public final int kind;
    public final Activity sheetActivity;
    public final MembershipHost presenter;

    public ActivityAction(ComponentActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.sheetActivity = null;
        this.presenter = null;
    }

    public ActivityAction(Activity activity, MembershipHost presenter, int kind) {
        this.activity = null;
        this.kind = kind;
        this.sheetActivity = activity;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter != null) {
            switch (kind) {
                case 0:
                    presenter.switchPlan(sheetActivity);
                    break;
                case 1:
                    presenter.addEmail();
                    break;
                case 2:
                    presenter.signOut();
                    break;
                case 3:
                    presenter.removeEmail();
                    break;
                default:
                    presenter.openMembershipHelp(sheetActivity);
                    break;
            }
            return;
        }
        activity.finishAfterTransition();
    }
}
