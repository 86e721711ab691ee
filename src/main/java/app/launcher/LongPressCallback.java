package app.launcher;

import android.view.View;

/**
 * Posted when a press on a widget starts; if it is still pending when it runs, the press was held
 * long enough and the widget performs a long click.
 */
public final class LongPressCallback implements Runnable {
    public final View view;

    public LongPressCallback(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getParent() != null && view.hasWindowFocus()) {
            view.performLongClick();
        }
    }
}
