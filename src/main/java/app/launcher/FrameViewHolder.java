package app.launcher;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the at-a-glance clock cards: the card's layout is framed by its root view, which the
 * styles list strips of background and elevation for its previews.
 */
public abstract class FrameViewHolder extends CardViewHolder {
    public final View rootView;
    public final View frameView;

    public FrameViewHolder(int layoutId, ViewGroup parent, SurveyStepNine listener, boolean live) {
        super(layoutId, parent, listener, live);
        this.rootView = this.itemView;
        this.frameView = this.itemView;
    }

    /** A live card's clock opens the alarms on a tap and refreshes the location on a long press. */
    public final void initClock(View clock) {
        clock.setOnClickListener(new ClickListener(this, 1));
        clock.setOnLongClickListener(new LongClickHandler(this, 0));
    }
}
