/*
 * Shows a time as two-digit hours and minutes side by side, each with its own paint, size and
 * color, and the minutes shifted down by a vertical offset. The constructor reads sizes and colors
 * from styled attributes, measures digit bounds per paint and builds a shadow from resources.
 * Setters for time, hour format and typefaces route through updateText, which formats the strings
 * and recomputes the content size that onMeasure and onDraw both use. Color changes go through
 * updateAppliedShadow, which picks one shadow for both paints.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ClockStyleable;
import app.launcher.ColorResolver;
import app.launcher.ColorUtils;
import app.launcher.MathUtils;
import app.launcher.ScopeProvider;
import app.launcher.TextMetrics;
import app.launcher.TextShadow;
import app.launcher.ThemeAttrs;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content size is cached in fields by updateText, so onMeasure only adds padding.
 */
public final class HorizontalClockView extends View {
    public float hoursTextWidth;
    public int contentWidth, contentHeight;
    public TextShadow clockTextShadow, appliedTextShadow;
    public final TextShadow lightBackgroundShadow;
    /**
     * Starts at the epoch so the text is valid ("00" and "00") before any setTime call.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);
    public boolean use24HourFormat = true;
    public String hoursText = "", minutesText = "";
    public float horizontalGap;
    public float verticalOffset;
    public final Paint hoursPaint = new Paint(Paint.ANTI_ALIAS_FLAG), minutesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextMetrics hoursTextBounds = new TextMetrics(), minutesTextBounds = new TextMetrics();

    public HorizontalClockView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
      TextShadow noShadow = TextShadow.NONE;
      this.clockTextShadow = noShadow;
      this.appliedTextShadow = noShadow;
        this.lightBackgroundShadow = noShadow;
        // Colors and dimensions fall back to the theme's wallpaper color and resource dimens when
        // an attribute is absent.
        final TypedArray attributes = context.obtainStyledAttributes(attributeSet, ClockStyleable.HorizontalClockView, 0, 0);
        try {
            final int defaultClockColor = ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                final int hoursColor = attributes.getColor(1, defaultClockColor),
                        minutesColor = attributes.getColor(3, defaultClockColor);
                setColors(hoursColor, minutesColor);
                final float hoursTextSize = attributes.getDimension(2, attributes.getResources().getDimension(R.dimen.horizontal_clock_default_hours_text_size)),
                        minutesTextSize = attributes.getDimension(4, attributes.getResources().getDimension(R.dimen.horizontal_clock_default_minutes_text_size));
                hoursPaint.setTextSize(hoursTextSize);
                minutesPaint.setTextSize(minutesTextSize);
                horizontalGap = attributes.getDimension(0, attributes.getResources().getDimension(R.dimen.horizontal_clock_default_horizontal_gap));
                verticalOffset = attributes.getDimension(5, attributes.getResources().getDimension(R.dimen.horizontal_clock_default_vertical_offset));
                // Digit bounds depend on text size, so they are measured only after setTextSize.
                hoursTextBounds.measureDigits(hoursPaint);
                minutesTextBounds.measureDigits(minutesPaint);
        } finally {
            // The recycle in finally runs even if reading an attribute throws.
            attributes.recycle();
        }
        final TextShadow whiteBackgroundShadow;
        final int shadowColor = ColorResolver.resolveColor(context, R.color.shadow);
            // A transparent shadow color keeps TextShadow.NONE instead of building an invisible
            // shadow.
            if (shadowColor == Color.TRANSPARENT) {
              TextShadow defaultShadow = TextShadow.NONE;
              whiteBackgroundShadow = defaultShadow;
            } else {
                // Integer resources become floats for the shadow radius and offsets.
                final float shadowRadius = getResources().getInteger(R.integer.shadow_radius), shadowDx = getResources().getInteger(R.integer.shadow_dx),
                        shadowDy = getResources().getInteger(R.integer.shadow_dy);
                whiteBackgroundShadow = new TextShadow(shadowRadius, shadowDx, shadowDy, shadowColor);
            }
        setLightClockTextShadow(whiteBackgroundShadow);
        // Runs last so the first layout sees sizes from every attribute loaded above; while no
        // layout params are set it only invalidates.
        updateText();
    }

    public LocalDateTime getTime() {
        return time;
    }

    public void set24HourFormat(boolean use24HourFormat) {
        if (this.use24HourFormat != use24HourFormat) {
            this.use24HourFormat = use24HourFormat;
            updateText();
        }
    }

    public Typeface getHoursTypeface() {
        return hoursPaint.getTypeface();
    }

    public void setHoursTypeface(Typeface typeface) {
        hoursPaint.setTypeface(typeface);
        // Digit bounds change with the typeface, so they are measured again before updateText
        // recomputes widths and height.
        hoursTextBounds.measureDigits(hoursPaint);
        updateText();
    }

    public Typeface getMinutesTypeface() {
        return minutesPaint.getTypeface();
    }

    public void setMinutesTypeface(Typeface typeface) {
        minutesPaint.setTypeface(typeface);
        minutesTextBounds.measureDigits(minutesPaint);
        updateText();
    }

    public void setTime(LocalDateTime time) {
        // areEqual handles null and skips the re-format when the time is unchanged.
        if (!Intrinsics.areEqual(this.time, time)) {
            this.time = time;
            updateText();
        }
    }

    public void setColors(int hoursColor, int minutesColor) {
        // Both paints are set together, and the shadow is re-chosen because the choice depends on
        // both colors.
        if (hoursPaint.getColor() != hoursColor || minutesPaint.getColor() != minutesColor) {
            hoursPaint.setColor(hoursColor);
            minutesPaint.setColor(minutesColor);
            updateAppliedShadow();
            invalidate();
        }
    }

    private void setLightClockTextShadow(TextShadow textShadow) {
        clockTextShadow = textShadow;
        updateAppliedShadow();
    }

    public void updateAppliedShadow() {
      // Dark text on both parts (a light contrasting tone) uses the light-background shadow, otherwise the clock text shadow
      boolean bothLight;
      // Both colors must be dark for the light-background shadow; one light part falls back to
      // clockTextShadow.
      if(ColorUtils.contrast(hoursPaint.getColor()).isLight() && ColorUtils.contrast(minutesPaint.getColor()).isLight()) {
        bothLight = true;
      } else {
        bothLight = false;
      }
      TextShadow selectedShadow;
      if(bothLight) {
        selectedShadow = lightBackgroundShadow;
      } else {
        selectedShadow = clockTextShadow;
      }

      TextShadow shadow = selectedShadow;
      // A null shadow marks "unchanged", so paints are not re-shadowed and no redraw is requested
      // when the same shadow is already applied.
      if(Intrinsics.areEqual(shadow, appliedTextShadow)) {
        shadow = null;
      } else {
        appliedTextShadow = shadow;
      }

      if(shadow != null) {
        ScopeProvider.applyShadow(hoursPaint, shadow);
        ScopeProvider.applyShadow(minutesPaint, shadow);
        invalidate();
      }
    }

    public void updateText() {
        final int oldContentWidth = contentWidth, oldContentHeight = contentHeight;
        // In 12-hour mode CLOCK_HOUR_OF_AMPM maps 0:30 to 12 and 13:05 to 1, so 13:05 shows "01"
        // and "05"; in 24-hour mode it shows "13" and "05".
        int hours = use24HourFormat ? time.getHour() : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        hoursText = String.format(Locale.US, "%02d", hours);
        minutesText = String.format(Locale.US, "%02d", time.getMinute());
        hoursTextWidth = hoursPaint.measureText(hoursText);
        final float minutesTextWidth = minutesPaint.measureText(minutesText);
        // For example, hours 40.2 px plus gap 8 plus minutes 30.5 px gives 78.7, rounded up to 79.
        contentWidth = (int) Math.ceil(hoursTextWidth + horizontalGap + minutesTextWidth);
        // Height runs from the hours digit top (negated, so -50 becomes 50) down past the offset
        // minutes to their bottom; with offset 10 and bottom 2 that is 62, never less than the
        // hours digit height.
        contentHeight = Math.max((int) Math.ceil(hoursTextBounds.digitBounds.top * -1 + verticalOffset + minutesTextBounds.digitBounds.bottom), hoursTextBounds.digitBounds.height());
        // A wrap-content view has to be measured again when its content size changes
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null && (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) && (contentWidth != oldContentWidth || contentHeight != oldContentHeight)) {
            requestLayout();
        } else {
            invalidate();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The baseline sits one negated digit top below the top padding, so the tallest digit
        // touches the padding edge.
        final float textTop = getPaddingTop() + hoursTextBounds.digitBounds.top * -1;
        canvas.drawText(hoursText, getPaddingLeft(), textTop, hoursPaint);
        // Minutes start after the hours width plus the gap and are drawn lower by verticalOffset.
        canvas.drawText(minutesText, getPaddingLeft() + hoursTextWidth + horizontalGap, textTop + verticalOffset, minutesPaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = getPaddingLeft() + contentWidth + getPaddingRight(), height = getPaddingTop() + contentHeight + getPaddingBottom();
        // resolveSize lets an exact spec win and caps the size under an at-most spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
