/*
 * Dialog callback with two behaviors chosen by mode. Mode 0 receives the dialog handle, clears the
 * presenter's tip-shown flag and returns true. Any other mode fills a DialogBuilder for the
 * theme-reset tip. It sets the title and a message joined from the reset description and
 * pro-customization strings using the double-newline concatenation resource. It also ties
 * do-not-show-again to the presenter's tipTracker and adds a maybe-later primary button.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;
import kotlin.Unit;

public final class ThemeResetAction implements kotlin.jvm.functions.Function1 {
    public final ThemeResetTipPresenter fragment;
    public final int mode;

    public ThemeResetAction(ThemeResetTipPresenter fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // The cast only checks the argument type; an argument of another type throws
                // ClassCastException.
                AlertDialogHandle alertDialogHandle = (AlertDialogHandle) obj;
                fragment.setTipShown(false);
                // This branch returns Boolean.TRUE, while the builder branch returns Unit.
                return Boolean.TRUE;

            default:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.theme_reset_title));
                DialogUtils.setMessage(dialogBuilder, ErrorLogger.joinStrings(
                        dialogBuilder.context, R.string.concatenation_double_newline,
                        R.string.theme_reset_description, R.string.theme_full_customization_included_in_pro, null, null, 24), 6);
                ThemeResetTipPresenter themeResetTipPresenter = fragment;
                dialogBuilder.setDoNotShowAgain(
                        themeResetTipPresenter.tipTracker, false);
                // The button runs a ResetTipAction bound to the same presenter.
                DialogUtils.showPrimary(dialogBuilder, context.getText(R.string.button_maybe_later), new ResetTipAction(themeResetTipPresenter, null, 9), 2);
                return Unit.INSTANCE;
        }
    }
}
