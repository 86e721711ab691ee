/*
 * Supplies the dialog that the base fragment shows: a preset dialog if one is set, otherwise an
 * empty alert dialog built once from the activity context. Cancel events go to an optional
 * listener.
 */
package app.launcher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public class AlertDialogFragment extends BaseDialogFragment {
  public AlertDialog alertDialog;
  public Dialog dialog;
  public DialogInterface.OnCancelListener cancelListener;

  public AlertDialogFragment() {}

  @Override
  public final Dialog createDialog() {
    Dialog dialog = this.dialog;
    // The dismissed flag is cleared only when no preset dialog exists.
    if (dialog == null) {
      this.dismissed = false;
      if (this.alertDialog == null) {
        Context context = this.getActivityContext();
        // A fragment with no activity context throws here.
        Intrinsics.checkNotNull(context);
        this.alertDialog = new AlertDialog.Builder(context).create();
      }

      dialog = this.alertDialog;
    }

    return dialog;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
    // With no listener set, a cancel is ignored.
    if (onCancelListener != null) {
      onCancelListener.onCancel(dialogInterface);
    }

  }
}
