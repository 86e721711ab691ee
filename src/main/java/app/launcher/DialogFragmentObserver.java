/*
 * Installs a dialog fragment's view as the content of its dialog once a non-null value is
 * observed. This happens only while the fragment shows as a dialog.
 */
package app.launcher;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DialogFragmentObserver implements Observer {
    public final DialogFragment fragment;

    public DialogFragmentObserver(DialogFragment dialogFragmentHost) {
        this.fragment = dialogFragmentHost;
    }

    @Override // app.launcher.Observer
    public final void onChanged(Object obj) {
        DialogFragment dialogFragment = this.fragment;
        if (obj != null && dialogFragment.getShowsDialog()) {
            View view = dialogFragment.getView();
            // A view already attached to a parent cannot also become dialog content, so this case
            // throws instead.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            // If the fragment has no dialog yet, no content is set.
            if (dialogFragment.getDialog() != null) {
                if (Logger.isLoggable(3)) {
                    Objects.toString(dialogFragment.getDialog());
                }
                dialogFragment.getDialog().setContentView(view);
            }
        }
    }
}
