package app.launcher;

import android.view.View;

/**
 * Receives the progress of a view's animation, from 0 to 1.
 */
public abstract class ViewListener {
    public abstract void onViewProgress(View view, float value);
}
