package app.launcher;

import android.view.View;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DialogFragmentObserver implements Observer {
    public final DialogFragmentHost fragment;

    public DialogFragmentObserver(DialogFragmentHost dialogFragmentHost) {
        this.fragment = dialogFragmentHost;
    }

    @Override // app.launcher.Observer
    public final void onChanged(Object obj) {
        DialogFragmentHost dialogFragment = this.fragment;
        // Null values, and fragments that do not show a dialog, are ignored.
        if (obj != null && dialogFragment.showsDialog) {
            View view = dialogFragment.getView();
            // The dialog takes the view as its content, so the view must not already have a
            // parent.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            if (dialogFragment.dialog != null) {
                if (FragmentLog.isLoggable(3)) {
                    // The string is built and discarded.
                    Objects.toString(dialogFragment.dialog);
                }
                // With no dialog the view stays unattached.
                dialogFragment.dialog.setContentView(view);
            }
        }
    }
}
