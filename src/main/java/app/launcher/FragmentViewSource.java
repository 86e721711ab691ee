/*
 * Lets fragment machinery find child views inside one fragment's own view hierarchy, and reports
 * whether that hierarchy exists yet.
 */
package app.launcher;

import androidx.fragment.app.Fragment;
import android.view.View;

public final class FragmentViewSource extends androidx.fragment.app.FragmentContainer {
    public final Fragment fragment;

    @Override
    public final boolean onHasView() {
        return this.fragment.getView() != null;
    }

    @Override
    public final View onFindViewById(int id) {
        View view = this.fragment.getView();
        if (view != null) {
            return view.findViewById(id);
        }
        // A lookup while the fragment has no view fails here instead of returning null.
        throw new java.lang.IllegalStateException("Fragment " + this.fragment + " does not have a view");
    }

    public FragmentViewSource(Fragment fragment) {
        this.fragment = fragment;
    }
}
