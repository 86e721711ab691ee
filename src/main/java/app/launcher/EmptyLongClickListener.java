package app.launcher;

import android.view.View;

/**
 * A long-click listener that takes no long click, put on views whose long click was switched off.
 */
public final class EmptyLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
