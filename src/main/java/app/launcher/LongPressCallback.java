package app.launcher;

import android.view.View;

/**
 * Posted when a press on a widget starts; if it is still pending when it runs, the press was held
 * long enough and the widget performs a long click.
 */
public final class LongPressCallback implements Runnable {
    public final View view;
    /** Whether the long click was taken (the widget's options opened). */
    public boolean performed;

    public LongPressCallback(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getParent() != null && view.hasWindowFocus()) {
            // The widget's options are the long click of its page (the home list's widget row), which
            // does it itself when the press reached it (then pressed), not when the widget's content took it.
            View page = (View) view.getParent();
            performed = !page.isPressed() && page.performLongClick();
        }
    }
}
