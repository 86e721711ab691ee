package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Base of the list's item animators: keeps the holders whose animations are still running, and
 * reports the end of all animations once that set is empty.
 */
public abstract class ListItemAnimator extends SimpleItemAnimator {
    /** Holders with an animation still running. */
    public final ArrayList<RecyclerView.ViewHolder> activeAnimations = new ArrayList<>();

    @Override
    public boolean isRunning() {
        return !activeAnimations.isEmpty();
    }

    /** Tells the RecyclerView that all animations are done when none is running any more. */
    public void finishIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
