package app.launcher;

import android.view.View;

/**
 * Keeps the view the screen is bound to, for the screen's actions that need a view.
 */
public final class ViewHandlerImpl implements ViewHandler {
    public View view;

    public void bind(View hostingView) {
        this.view = hostingView;
    }

    @Override
    public View getView() {
        return view;
    }
}
