/*
 * Shows one of four clock styles inside a home-screen tile and keeps it in step with the clock
 * state and the colour settings. The constructor fixes the style once from clockType, inflates the
 * matching layout through the FrameViewHolder superclass and caches the view with id clock. Every
 * later call casts clockView back to a concrete class chosen by switching on clockType. bind
 * pushes the current time before the superclass binding, update applies per-style data such as
 * typefaces, sizes and colours, and applyColors re-resolves colours only. Colours come from
 * optional resolvers and fall back to theme attributes when a resolver is absent or yields null.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.ataglance.clock.FlipClockView;
import dralalio.launcher.ataglance.clock.HorizontalClockView;
import dralalio.launcher.ataglance.clock.OverlapClockView;

/**
 * Holds one clock view whose concrete class is fixed by clockType for the holder's lifetime, so
 * the casts in bind, update and applyColors depend on the same value used when the layout was
 * inflated.
 */
public final class ClockTile extends FrameViewHolder {

    // Clock styles selected by clockType; any other value shows the analog clock.
    private static final int TYPE_ANALOG = 0;
    private static final int TYPE_FLIP = 1;
    private static final int TYPE_HORIZONTAL = 2;
    private static final int TYPE_OVERLAP = 3;

    /**
     * Kept so later calls switch the same way the constructor did; it is final, matching the
     * layout inflated once in the constructor.
     */
    public final int clockType;
    /**
     * Typed as View because the concrete class varies by style; each use casts it according to
     * clockType.
     */
    public final View clockView;

    public ClockTile(
        int clockType, ViewGroup parent, SurveyStepNine view, boolean init
    ) {
        // The layout has to be picked inside the super call, since nothing may run before it in a
        // constructor; e.g. clockType 2 inflates the horizontal layout and an unlisted value such
        // as 7 inflates the analog one.
        super(
            clockType == TYPE_FLIP ? R.layout.home_tile_at_a_glance_flip_clock :
            clockType == TYPE_HORIZONTAL ? R.layout.home_tile_at_a_glance_horizontal :
            clockType == TYPE_OVERLAP ? R.layout.home_tile_at_a_glance_overlap_clock :
            R.layout.home_tile_at_a_glance_analog_clock, parent, view, init
        );
        this.clockType = clockType;

        // Each branch looks up the same id R.id.clock, so only the cast and the initClock overload
        // differ between branches.
        switch (clockType) {
            case TYPE_FLIP: {
                clockView = (FlipClockView) rootView.findViewById(R.id.clock);
                // initClock runs only when init is true; with false the view is kept as inflated.
                if (init) {
                    initClock((FlipClockView) clockView);
                }
                break;
            }

            case TYPE_HORIZONTAL: {
                clockView = (HorizontalClockView) rootView.findViewById(R.id.clock);
                if (init) {
                    initClock((HorizontalClockView) clockView);
                }
                break;
            }

            case TYPE_OVERLAP: {
                clockView = (OverlapClockView) rootView.findViewById(R.id.clock);
                if (init) {
                    initClock((OverlapClockView) clockView);
                }
                break;
            }

            case TYPE_ANALOG:
            default: {
                clockView = (AnalogClockView) rootView.findViewById(R.id.clock);
                if (init) {
                    initClock((AnalogClockView) clockView);
                }
            }
        }
    }

    @Override
    public final void bind(
        StyleBase data, ClockState state, PaletteRole role
    ) {
        // The time is set on the clock before super.bind, so the view already holds the current
        // time when the superclass binding runs.
        switch (clockType) {
            case TYPE_ANALOG: {
                ((AnalogClockView) clockView).setTime(state.getTime());
                super.bind(data, state, role);
                break;
            }

            case TYPE_FLIP: {
                ((FlipClockView) clockView).setTime(state.getTime());
                super.bind(data, state, role);
                break;
            }

            case TYPE_HORIZONTAL: {
                ((HorizontalClockView) clockView).setTime(state.getTime());
                super.bind(data, state, role);
                break;
            }

            case TYPE_OVERLAP:
            default: {
                ((OverlapClockView) clockView).setTime(state.getTime());
                super.bind(data, state, role);
            }
        }
    }

    /**
     * Recolours the clock without touching time or text layout; for TYPE_ANALOG and any unlisted
     * type no branch matches, so the call does nothing.
     */
    @Override
    public void applyColors(ContextThemeWrapper context, PaletteRole role, StyleBase data) {
        switch (clockType) {
            case TYPE_FLIP: {
                // The flip style takes its colours from an AtAGlanceItem; any other data class is
                // rejected before the cast.
                if (!(data instanceof AtAGlanceItem)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                applyFlipColors(context, role, (AtAGlanceItem) data);
                break;
            }

            case TYPE_HORIZONTAL: {
                if (!(data instanceof HorizontalClockData)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                // Fallback for both colours when a resolver is missing or returns null for this
                // role.
                int defaultColor = ThemeAttrs.resolveColor(
                    context, R.attr.onWallpaperColor, null, 6
                );

                HorizontalClockView clock = (HorizontalClockView) clockView;

                HorizontalClockData hData = (HorizontalClockData) data;
                AtAGlanceColorResolver primary = hData.primaryColor;
                Integer color1;
                // The assignment inside the condition keeps the resolved value, so the resolver is
                // called only once; e.g. a primary resolver returning null for the current role
                // yields the onWallpaperColor default while the secondary can still use its own
                // colour.
                int resolvedPrimary = primary != null &&
                    (color1 = primary.resolveColor(context, role)) != null ? color1 : defaultColor;

                AtAGlanceColorResolver secondary = hData.secondaryColor;
                Integer color2;
                int resolvedSecondary = secondary != null &&
                    (color2 = secondary.resolveColor(context, role)) != null ? color2
                        : defaultColor;

                clock.setColors(resolvedPrimary, resolvedSecondary);

                break;
            }

            case TYPE_OVERLAP: {
                if (!(data instanceof OverlapClockData)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                int defaultColor = ThemeAttrs.resolveColor(
                    context, R.attr.onWallpaperColor, null, 6
                );

                OverlapClockView clock = (OverlapClockView) clockView;
                OverlapClockData oData = (OverlapClockData) data;

                AtAGlanceColorResolver primary = oData.primaryColor;
                Integer color1;
                // Each colour is wrapped in a single-state ColorStateList because the overlap view
                // stores colour lists rather than ints.
                ColorStateList resolvedPrimary = ColorStateList.valueOf(
                    primary != null && (color1 = primary.resolveColor(context, role)) != null
                        ? color1 : defaultColor
                );

                AtAGlanceColorResolver secondary = oData.secondaryColor;
                Integer color2;
                ColorStateList resolvedSecondary = ColorStateList.valueOf(
                    secondary != null && (color2 = secondary.resolveColor(context, role)) != null
                        ? color2 : defaultColor
                );

                // Both fields are assigned before updateColors is called, so it sees the new pair
                // together; invalidate then requests a redraw.
                clock.primaryColors = resolvedPrimary;
                clock.secondaryColors = resolvedSecondary;
                clock.updateColors();
                clock.invalidate();
                break;
            }
        }
    }

    /**
     * Called by both applyColors and update; the primary icon resolver sets the text colour and
     * the secondary icon resolver sets the background, each with its own theme fallback.
     */
    public void applyFlipColors(
        Context context, PaletteRole role, AtAGlanceItem data
    ) {
        // Text falls back to onBackgroundColor and the card to backgroundColor, unlike the
        // horizontal and overlap styles, which use onWallpaperColor for both colours.
        int defaultTextColor = ThemeAttrs.resolveColor(
            context, R.attr.onBackgroundColor, null, 6
        );

        int defaultBgColor = ThemeAttrs.resolveColor(
            context, R.attr.backgroundColor, null, 6
        );

        FlipClockView clock = (FlipClockView) clockView;

        Integer resolvedBg;
        // When secondaryIcon is null or resolves to null for this role, bg becomes the theme
        // background colour; the text colour below follows the same rule with primaryIcon.
        int bg = (resolvedBg = data.secondaryIcon != null ?
            data.secondaryIcon.resolveColor(context, role) :
            null) != null ? resolvedBg : defaultBgColor;

        Integer resolvedText;
        int text = (resolvedText = data.primaryIcon != null ?
            data.primaryIcon.resolveColor(context, role) :
            null) != null ? resolvedText : defaultTextColor;

        // The paints are changed in place, which the view does not notice by itself, so invalidate
        // is needed to redraw with the new colours.
        clock.backgroundPaint.setColor(bg);
        clock.textPaint.setColor(text);
        clock.invalidate();
    }


    /**
     * Applies the full per-style configuration; unlike bind, it checks the data class first, and
     * for the flip, horizontal and overlap styles it also refreshes time, 24-hour format and
     * colours.
     */
    @Override
    public final void update(StyleBase data, ClockState state, PaletteRole role) {
        switch (clockType) {
            case TYPE_ANALOG: {
                // The analog style takes only a style value from its data; time and colours are
                // left untouched here.
                if (!(data instanceof AnalogClockData)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ((AnalogClockView) clockView).setStyle(((AnalogClockData) data).style);
                break;
            }

            case TYPE_FLIP: {
                if (!(data instanceof AtAGlanceItem)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                FlipClockView clock = (FlipClockView) clockView;

                clock.setTime(state.getTime());
                clock.set24HourFormat(state.is24HourFormat());

                AtAGlanceItem fData = (AtAGlanceItem) data;
                // The typeface comes from the item's parent, not from the item itself.
                clock.setTypeface(fData.parent.typeface);
                // Corner radius and divider height are multiplied by display density to get
                // pixels; e.g. a dividerHeight of 2 at density 3 gives 6 pixels.
                clock.setBackgroundCornerRadius(fData.spanX *
                    clock.getResources().getDisplayMetrics().density);
                clock.setDividerHeight(fData.dividerHeight *
                    clock.getResources().getDisplayMetrics().density);
                // Colours are resolved with the root view's context because update receives none.
                applyFlipColors(rootView.getContext(), role, (AtAGlanceItem) data);
                break;
            }

            case TYPE_HORIZONTAL: {
                if (!(data instanceof HorizontalClockData)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                HorizontalClockView clock = (HorizontalClockView) clockView;
                clock.setTime(state.getTime());
                clock.set24HourFormat(state.is24HourFormat());

                HorizontalClockData hData = (HorizontalClockData) data;
                clock.setHoursTypeface(hData.hoursStyle.typeface);
                clock.setMinutesTypeface(hData.minutesStyle.typeface);

                // Sizes and spacing are given in dp and scaled to pixels here.
                Paint hoursPaint = clock.hoursPaint;
                // E.g. an hoursTextSize of 48 at density 2.75 becomes 132 pixels.
                hoursPaint.setTextSize(hData.hoursTextSize
                    * clock.getContext().getResources().getDisplayMetrics().density);
                Paint minutesPaint = clock.minutesPaint;
                minutesPaint.setTextSize(hData.minutesTextSize
                    * clock.getContext().getResources().getDisplayMetrics().density);
                // Digit bounds are measured only after the new text sizes are set; measuring first
                // would keep the bounds of the old size.
                clock.hoursTextBounds.measureDigits(hoursPaint);
                clock.minutesTextBounds.measureDigits(minutesPaint);
                // updateText is called here and again after horizontalGap and verticalOffset are
                // assigned, so it runs with the new sizes and then with the new spacing.
                clock.updateText();
                clock.horizontalGap = hData.horizontalGap
                    * clock.getContext().getResources().getDisplayMetrics().density;
                clock.verticalOffset = hData.verticalOffset
                    * clock.getContext().getResources().getDisplayMetrics().density;
                clock.updateText();

                Context context = rootView.getContext();
                // Same fallback rule as applyColors: onWallpaperColor stands in for a resolver
                // that is missing or resolves to null.
                int defaultColor = ThemeAttrs.resolveColor(
                    context, R.attr.onWallpaperColor, null, 6
                );

                AtAGlanceColorResolver primary = hData.primaryColor;
                Integer color1;
                int resolvedPrimary =
                    primary != null && (color1 = primary.resolveColor(context, role)) != null ?
                        color1 : defaultColor;

                AtAGlanceColorResolver secondary = hData.secondaryColor;
                Integer color2;
                int resolvedSecondary =
                    secondary != null && (color2 = secondary.resolveColor(context, role)) != null ?
                        color2 : defaultColor;

                clock.setColors(resolvedPrimary, resolvedSecondary);
                break;
            }

            case TYPE_OVERLAP:
            default: {
                // The default branch also takes unlisted clockType values and, like TYPE_OVERLAP,
                // requires OverlapClockData.
                if (!(data instanceof OverlapClockData)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                OverlapClockView clock = (OverlapClockView) clockView;

                clock.setTime(state.getTime());
                clock.set24HourFormat(state.is24HourFormat());

                OverlapClockData oData = (OverlapClockData) data;
                // Typeface, size, letter spacing, text colour and colon settings are passed in one
                // call rather than set one by one.
                clock.applyTextStyle(
                    oData.textStyle.typeface, oData.textSize, oData.letterSpacing,
                    oData.textColor, oData.useColonAsDivider, oData.colonSpacing
                );
                clock.setHorizontalAlignment(oData.horizontalAlignment);

                Context context = rootView.getContext();
                int defaultColor = ThemeAttrs.resolveColor(
                    context, R.attr.onWallpaperColor, null, 6
                );

                // Colour handling matches applyColors for the overlap style, so either path leaves
                // the view in the same colour state.
                AtAGlanceColorResolver primary = oData.primaryColor;
                Integer color1;
                ColorStateList resolvedPrimary = ColorStateList.valueOf(
                    primary != null && (color1 = primary.resolveColor(context, role)) != null ?
                        color1 : defaultColor
                );

                AtAGlanceColorResolver secondary = oData.secondaryColor;
                Integer color2;
                ColorStateList resolvedSecondary = ColorStateList.valueOf(
                    secondary != null && (color2 = secondary.resolveColor(context, role)) != null ?
                        color2 : defaultColor
                );

                clock.primaryColors = resolvedPrimary;
                clock.secondaryColors = resolvedSecondary;
                clock.updateColors();
                // The colour lists are assigned directly to fields, so invalidate is needed for
                // the view to redraw with them.
                clock.invalidate();
            }
        }
    }
}
