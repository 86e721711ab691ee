package app.launcher;

import android.graphics.Typeface;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.BasicClockView;

/**
 * The basic at-a-glance card (kind 41): the time in the style's font (the launcher's font when it
 * names none, scaled by the font's clock scale and the style's extra scale), above the date. On a
 * live card the time opens the alarms and the date the calendar, as on the other cards.
 */
public final class ClockTileViewModel extends FrameViewHolder {
    /** BasicClockView's own text size, 48sp, which the style's scales multiply. */
    private static final float CLOCK_TEXT_SIZE_SP = 48f;

    public final BasicClockView clockView;

    public ClockTileViewModel(ViewGroup parent, SurveyStepNine listener, boolean live) {
        super(R.layout.home_tile_at_a_glance_basic, parent, listener, live);
        this.clockView = (BasicClockView) this.itemView.findViewById(R.id.clock);
        if (live) {
            initClock(this.clockView);
            this.dateText.setOnClickListener(new ClickListener(this, 2));
            this.dateText.setOnLongClickListener(new LongClickHandler(this, 1));
        }
    }

    /**
     * The time and date are shown on each bind, before the base binding, which shows or hides the
     * date.
     */
    @Override
    public void bind(StyleBase model, ClockState state, PaletteRole role) {
        this.clockView.setText(state.getTimeText());
        this.dateText.setText(state.formatDate(false));
        super.bind(model, state, role);
    }

    @Override
    public void update(StyleBase model, ClockState state, PaletteRole role) {
        if (!(model instanceof BasicClockData)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        BasicClockData data = (BasicClockData) model;
        // A style without a font of its own (the system style) shows the launcher's font, as the
        // font setting made its clock style (FontSet's clock, at the font's clock scale).
        FontSet fonts = ((dralalio.launcher.text.FontManager) org.koin.java.KoinJavaComponent.get(dralalio.launcher.text.FontManager.class)).cachedFontSet;
        TextStyleSpec font = data.font != null ? data.font : fonts != null ? fonts.getClock() : null;
        // The set keeps the font's clock scale (FONT_SCALE_CLOCK) in its second clock style; the clock style has the text's.
        float scale = (data.font != null ? data.font.scale : fonts != null ? fonts.getClockSecondary().scale : 1f) * data.extraClockScale;
        this.clockView.setTypeface(font != null ? font.typeface : Typeface.DEFAULT);
        this.clockView.setTextSizePixels(CLOCK_TEXT_SIZE_SP * scale
                * this.clockView.getResources().getDisplayMetrics().scaledDensity);
        int color = ThemeAttrs.resolveColor(this.itemView.getContext(), R.attr.onWallpaperColor, null, 6);
        this.clockView.setTextColor(color);
        this.dateText.setTextColor(color);
    }
}
