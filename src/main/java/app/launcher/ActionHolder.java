package app.launcher;

import android.view.View;

/** An action run on a view (a long click, ParcelFileChannelAdapter.onLongClick); LauncherTask case 1 pairs it with its filter. */
public final class ActionHolder {
    public interface Action {
        void execute(View view);
    }

    public final Action action;

    public ActionHolder(Action action) {
        this.action = action;
    }
}
