/*
 * Home-screen tile that shows a vertical clock and styles it from an at-a-glance state. The
 * constructor inflates the layout and finds the clock view; bind pushes the current time and then
 * defers to the base class, update applies time, 24-hour mode, typeface, spacing, padding, text
 * size, colour pattern and colours, and applyColors repaints only the two colours. Both update and
 * applyColors accept only AtAGlanceState and resolve colours the same way.
 */
package app.launcher;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.clock.VerticalClockView;

import java.time.LocalDateTime;

public final class VerticalClockTile extends FrameViewHolder {
    public final VerticalClockView clockView;

    public VerticalClockTile(ViewGroup parent, SurveyStepNine wallpaper, boolean isAnimating) {
        super(R.layout.home_tile_at_a_glance_vertical, parent, wallpaper, isAnimating);
        VerticalClockView clock = itemView.findViewById(R.id.clock);
        this.clockView = clock;
        // Only a live tile (not a style preview) gets the clock's tap and long-press listeners.
        if (isAnimating) {
            initClock(clock);
        }
    }

    @Override
    public final void bind(StyleBase state, ClockState clock, PaletteRole colorPalette) {
        this.clockView.setTime(clock.getTime());
        super.bind(state, clock, colorPalette);
    }

    @Override
    public final void applyColors(ContextThemeWrapper context, PaletteRole colorPalette, StyleBase state) {
        // Any other StyleBase subtype is rejected with IllegalArgumentException, so callers must
        // pass an AtAGlanceState.
        if (!(state instanceof AtAGlanceState)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The theme's onWallpaperColor is the fallback for each colour that is unset or resolves
        // to null.
        int fallbackColor = ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6);
        AtAGlanceState clockState = (AtAGlanceState) state;
        AtAGlanceColorResolver primaryColor = clockState.primaryColor;
        Integer resolvedPrimary;
        int hourColor;
        // The primary colour becomes the first paint colour and the secondary the second; each
        // falls back on its own, so a null primary with a resolvable secondary still gives two
        // different colours.
        if (primaryColor != null && (resolvedPrimary = primaryColor.resolveColor(context, colorPalette)) != null) {
            hourColor = resolvedPrimary;
        } else {
            hourColor = fallbackColor;
        }
        AtAGlanceColorResolver secondaryColor = clockState.secondaryColor;
        int minuteColor = fallbackColor;
        if (secondaryColor != null) {
            Integer resolvedSecondary = secondaryColor.resolveColor(context, colorPalette);
            if (resolvedSecondary != null) {
                minuteColor = resolvedSecondary;
            }
        }
        this.clockView.setPaintColors(hourColor, minuteColor);
    }

    @Override
    public final void update(StyleBase state, ClockState clock, PaletteRole colorPalette) {
        if (!(state instanceof AtAGlanceState)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        LocalDateTime time = clock.getTime();
        this.clockView.setTime(time);
        this.clockView.set24HourFormat(clock.is24HourFormat());
        AtAGlanceState clockState = (AtAGlanceState) state;
        this.clockView.setTypeface(clockState.typeface.typeface);
        this.clockView.setVerticalGapDp(clockState.verticalGap);
        // Padding is stored in dp and multiplied by the display density before conversion; for
        // example 8 dp at density 2.75 passes 22.0 to toPixels. Horizontal padding goes on both
        // left and right, vertical padding only on the bottom.
        int hPx = KoinHolder.toPixels(clockState.horizontalPadding * this.clockView.getContext().getResources().getDisplayMetrics().density);
        this.clockView.setPadding(hPx, 0, hPx, KoinHolder.toPixels(clockState.verticalPadding * this.clockView.getContext().getResources().getDisplayMetrics().density));
        this.clockView.setTextSize(clockState.textSize);
        this.clockView.setColorPattern(clockState.colorPattern);
        View view = this.itemView;
        // Colours are resolved against the item view's context here, whereas applyColors uses the
        // context it is given.
        int fallbackColor = ThemeAttrs.resolveColor(view.getContext(), R.attr.onWallpaperColor, null, 6);
        AtAGlanceColorResolver primaryColor = clockState.primaryColor;
        Integer resolvedPrimary;
        int hourColor;
        if (primaryColor != null && (resolvedPrimary = primaryColor.resolveColor(view.getContext(), colorPalette)) != null) {
            hourColor = resolvedPrimary;
        } else {
            hourColor = fallbackColor;
        }
        AtAGlanceColorResolver secondaryColor = clockState.secondaryColor;
        int minuteColor = fallbackColor;
        if (secondaryColor != null) {
            Integer resolvedSecondary = secondaryColor.resolveColor(view.getContext(), colorPalette);
            if (resolvedSecondary != null) {
                minuteColor = resolvedSecondary;
            }
        }
        this.clockView.setPaintColors(hourColor, minuteColor);
    }
}
