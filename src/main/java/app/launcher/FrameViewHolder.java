package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Base of the at-a-glance clock cards: the card's layout is framed by its root view, which the
 * styles list strips of background and elevation for its previews. A card whose layout has them
 * shows the date, AM/PM, seconds, label and footer texts beside its clock (null on the others).
 */
public abstract class FrameViewHolder extends CardViewHolder {
    public final View rootView;
    public final View frameView;
    public final View containerView;
    public final TextView dateText;
    public final TextView ampmText;
    public final TextView secondsText;
    public final TextView labelText;
    public final TextView footerText;

    public FrameViewHolder(int layoutId, ViewGroup parent, SurveyStepNine listener, boolean live) {
        super(layoutId, parent, listener, live);
        this.rootView = this.itemView;
        this.frameView = this.itemView;
        this.containerView = this.itemView;
        this.dateText = (TextView) this.itemView.findViewById(R.id.date_text);
        this.ampmText = (TextView) this.itemView.findViewById(R.id.ampm_text);
        this.secondsText = (TextView) this.itemView.findViewById(R.id.seconds_text);
        this.labelText = (TextView) this.itemView.findViewById(R.id.label_text);
        this.footerText = (TextView) this.itemView.findViewById(R.id.footer_text);
    }

    public final Context getContext() {
        return this.itemView.getContext();
    }

    /** A live card's clock opens the alarms on a tap and refreshes the location on a long press. */
    public final void initClock(View clock) {
        clock.setOnClickListener(new ClickListener(this, 1));
        clock.setOnLongClickListener(new LongClickHandler(this, 0));
    }

    /** The day-of-week card's name for {@link #initClock}. */
    public final void attachClockView(View clock) {
        initClock(clock);
    }

    /**
     * The date shows when the clock widget shows it; then the separators follow the shown time
     * views, before the base binding.
     */
    @Override
    public void bind(StyleBase model, ClockState data, PaletteRole colorContext) {
        if (this.dateText != null) {
            this.dateText.setVisibility(data.isDateShown() ? View.VISIBLE : View.GONE);
        }
        updateSeparators();
        super.bind(model, data, colorContext);
    }

    /** Shows the separators between the shown time views; a card with separators overrides it. */
    public void updateSeparators() {
    }
}
