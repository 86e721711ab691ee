package app.launcher;

import android.view.View;

/**
 * What the home presenters are told when the home views are attached: the view they hang off.
 */
public final class AttachInfo {
    public final View rootView;

    public AttachInfo(View rootView) {
        this.rootView = rootView;
    }
}
