/*
 * A one-shot layout listener: on the first layout pass it sees, it detaches itself and then either
 * rotates or offsets the view, depending on the mode given at construction.
 */
package app.launcher;

import android.view.View;

public final class LayoutChangeListener3 implements View.OnLayoutChangeListener {
    public final int mode;

    public LayoutChangeListener3(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                // Removing the listener first makes the adjustment happen once rather than on
                // every later layout.
                view.removeOnLayoutChangeListener(this);
                // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so right-to-left views are
                // turned 180 degrees and all others are reset to no rotation.
                view.setRotation(view.getLayoutDirection() == 1 ? 180.0f : 0.0f);
                return;
            default:
                // Any mode other than 0 shifts the view up by its bottom coordinate; for example,
                // bottom 300 gives translationY -300, which puts its bottom edge at the parent's
                // top.
                view.removeOnLayoutChangeListener(this);
                view.setTranslationY(-(float) view.getBottom());
                return;
        }
    }
}
