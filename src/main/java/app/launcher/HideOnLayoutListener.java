package app.launcher;

import android.view.View;

/**
 * The deferred form of {@link ContextInitializer#setVisible}: a view hidden (alpha 0) before its
 * first layout stays hidden until that layout, then this listener removes itself and fades the
 * view in. The kind is the one the caller gives (0: fade without a hardware layer).
 */
public final class HideOnLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final View view;

    public HideOnLayoutListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        ContextInitializer.setVisible(this.view, this.kind != 0);
    }
}
