package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose dialog comes from {@link #createDialog()}, and which remembers whether
 * its dialog was dismissed.
 */
public class BaseDialogFragment extends DialogFragment {
    /** True once the shown dialog was dismissed; subclasses reset it when they build a new one. */
    public boolean dismissed;

    /** The dialog this fragment shows; the plain fragment dialog unless a subclass builds one. */
    public Dialog createDialog() {
        return super.onCreateDialog(null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        this.dismissed = true;
        super.onDismiss(dialog);
    }

    /** The activity the fragment is attached to, or null while detached. */
    public Context getActivityContext() {
        return getActivity();
    }
}
