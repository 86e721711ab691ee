/*
 * Runs one of several single-argument actions, chosen by caseIndex, which is fixed at
 * construction, while receiver holds the object that action works on. invoke casts receiver and
 * its argument to the types its case expects, so a mismatched pair throws ClassCastException.
 * Depending on the case, invoke fades a button, adds a fragment, sends screen state, refreshes the
 * wallpaper, forwards a SQLite statement or fills in a dialog. Most cases return Unit, but cases 5
 * and 9 return a Boolean.
 */
package app.launcher;

import common.DialogUtils;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.ToggleState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher4 implements Function1 {
    /**
     * Selects the branch of invoke. Any value not listed, such as 0 or 6, falls to the default
     * error dialog.
     */
    public final int caseIndex;
    /**
     * Typed per case: a ToggleState for 4, a FragmentManager for 8, another dispatcher for 22, a
     * CharSequence message for the default.
     */
    public final Object receiver;

    public ActionDispatcher4(int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 4: {
                ToggleState toggleState = (ToggleState) this.receiver;
                FirstStartFragment fragment = (FirstStartFragment) obj;
                // Either flag being true shows the button, and only both false hides it. The
                // fade-in takes 300 ms to reach alpha 1, and the fade-out takes 250 ms to reach
                // alpha 0.
                if (toggleState.enabled || toggleState.visible) {
                    View view = fragment.negativeButton;
                    view.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300L);
                } else {
                    View view2 = fragment.negativeButton;
                    view2.animate().alpha(0.0f).setInterpolator(Interpolators.FADE_OUT).setDuration(250L);
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((InvitePromotion) this.receiver).invoke();
                // Returns false after running the promotion, unlike the cases that return Unit.
                return Boolean.FALSE;
            case 7:
                ((KustomVariableBridge) this.receiver).sendScreenState((Destination) obj);
                return Unit.INSTANCE;
            case 8:
                ((androidx.fragment.app.FragmentManager) this.receiver).beginTransaction().add(dralalio.launcher.R.id.fragment_container, new FirstStartFragment()).commitNow();
                return Unit.INSTANCE;
            case 9: {
                LookPreferences lookPreferences = (LookPreferences) this.receiver;
                ActivityHost wallpaperSource = lookPreferences.wallpaperSource;
                AppScope scope = lookPreferences.settingsContext.coroutineScope;
                // The refresh is given the coroutine scope held by the settings context.
                wallpaperSource.refresh(scope);
                return Boolean.TRUE;
            }
            case 22: {
                ActionDispatcher4 dispatcher = (ActionDispatcher4) this.receiver;
                SQLiteStatement statement = (SQLiteStatement) obj;
                // Wraps the statement and passes it to the inner dispatcher, whose own caseIndex
                // decides what is done with it.
                dispatcher.invoke(new StatementAction(statement));
                return Unit.INSTANCE;
            }
            case 13: {
                VerifyMethod verifyMethod = (VerifyMethod) this.receiver;
                DialogBuilder where3 = (DialogBuilder) obj;
                Context context = where3.context;
                int titleRes;
                // The title depends on the verify subtype. Any other subtype throws
                // NoWhenBranchMatchedException before the dialog is changed.
                if (verifyMethod instanceof VerifySignIn) {
                    titleRes = R.string.verify_select_method_title_signin;
                } else if (verifyMethod instanceof VerifyChange) {
                    titleRes = R.string.verify_select_method_title_change;
                } else if (verifyMethod instanceof VerifyAdd) {
                    titleRes = R.string.verify_select_method_title_add;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                where3.setTitle(context.getString(titleRes), null);
                // Adds the Google option and then the email option in that order, passing 500
                // unchanged as the last argument of both calls.
                DialogUtils.showPositiveDialog(where3, VerifyMethodType.GOOGLE, context.getString(R.string.verify_method_google), null, where3.getDrawable(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, 500);
                DialogUtils.showPositiveDialog(where3, VerifyMethodType.EMAIL, context.getString(R.string.verify_method_email), null, where3.getDrawable(R.drawable.ic_ip_cat_email), null, 500);
                return Unit.INSTANCE;
            }
            default: {
                CharSequence sequence = (CharSequence) this.receiver;
                DialogBuilder dialogHost6 = (DialogBuilder) obj;
                Context context6 = dialogHost6.context;
                // Builds an error dialog with a generic unknown-error title, the receiver text as
                // its message and an okay button.
                dialogHost6.setTitle(context6.getText(R.string.error_unknown));
                DialogUtils.setMessage(dialogHost6, sequence, 6);
                DialogUtils.setTitleAndOptions(dialogHost6, context6.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            }
        }
    }
}
