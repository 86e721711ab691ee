package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * The at-a-glance cards without a clock of their own (kinds 77 and 78): the next event's title and
 * time under the date; variant 0 keeps a container where another app's widget replaces the clock.
 */
public final class AtAGlanceTileViewModel extends FrameViewHolder {
    // 0: home_tile_at_a_glance_custom_clock_widget, 1: home_tile_at_a_glance_no_clock
    public final int variant;
    public final ViewGroup container;
    public final View infoContainer;
    public final TextView primaryText;
    public final TextView secondaryText;
    public GlanceEvent lastEvent;

    public AtAGlanceTileViewModel(int layoutId, ViewGroup parent, SurveyStepNine listener, boolean live, int variant) {
        super(layoutId, parent, listener, live);
        this.variant = variant;
        this.container = variant == 0 ? (ViewGroup) this.itemView.findViewById(R.id.container) : null;
        this.infoContainer = this.itemView.findViewById(R.id.info_container);
        this.primaryText = (TextView) this.itemView.findViewById(R.id.event_text_primary);
        this.secondaryText = (TextView) this.itemView.findViewById(R.id.event_text_secondary);
        // As on the minimalist card, a tap on a live card's event line opens the calendar (ClickListener 2).
        if (live) {
            this.infoContainer.setOnClickListener(new ClickListener(this, 2));
            this.infoContainer.setOnLongClickListener(new LongClickHandler(this, 1));
            if (this.dateText != null) {
                this.dateText.setOnClickListener(new ClickListener(this, 2));
                this.dateText.setOnLongClickListener(new LongClickHandler(this, 1));
            }
        }
    }

    @Override
    public void bind(StyleBase model, ClockState clockState, PaletteRole colorContext) {
        GlanceEvent event = clockState.getEventInfo().nextEvent;
        // As on the minimalist card: the texts are redrawn when the event changed or has ended.
        if (!Intrinsics.areEqual(event, this.lastEvent) || event != null && System.currentTimeMillis() > event.timing.endMillis) {
            showEvent(event);
        }
        this.lastEvent = event;
        if (this.dateText != null) {
            this.dateText.setText(clockState.formatDate(false));
        }
        super.bind(model, clockState, colorContext);
    }

    /** The event's title and time description; with neither, the info block is hidden. */
    public final void showEvent(GlanceEvent event) {
        CharSequence title = event != null ? event.content.title : null;
        CharSequence timeText = event != null ? event.describeTime(System.currentTimeMillis()) : null;
        this.infoContainer.setVisibility(title == null && timeText == null ? View.GONE : View.VISIBLE);
        showText(this.primaryText, title);
        showText(this.secondaryText, timeText);
    }

    private static void showText(TextView view, CharSequence text) {
        boolean shown = text != null && text.length() != 0;
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            view.setText(text);
        }
    }

    /** A new style, format or palette redraws the event texts from the bound state. */
    @Override
    public void update(StyleBase model, ClockState data, PaletteRole colorContext) {
        showEvent(data.getEventInfo().nextEvent);
    }
}
