package app.launcher;

import android.view.View;

/**
 * What a fragment host offers the fragments it holds: its start, whether it has a window yet,
 * and its views.
 */
public abstract class HostBase {
    public abstract void onStart();

    public abstract boolean hasWindow();

    public abstract View findViewById(int id);
}
