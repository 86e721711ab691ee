package app.launcher;

import android.view.View;

/**
 * Looks up views inside a fragment's root view, which exists only between its view creation and
 * destruction.
 */
public final class FragmentViewSource extends androidx.fragment.app.FragmentContainer {
    public final FragmentRef fragment;

    @Override
    public final boolean onHasView() {
        return this.fragment.view != null;
    }

    @Override
    public final View onFindViewById(int id) {
        // Callers should check hasView first, because a missing view throws instead of returning
        // null.
        View view = this.fragment.view;
        if (view != null) {
            return view.findViewById(id);
        }
        throw new java.lang.IllegalStateException("Fragment " + this.fragment + " does not have a view");
    }

    public FragmentViewSource(FragmentRef fragment) {
        this.fragment = fragment;
    }
}
