/*
 * Draws a round clock whose parts are switched by bit flags in styleFlags: a filled face (any of
 * the low seven bits), a border (0x80), minute and hour ticks (0x100, 0x200, 0x1000), hour numbers
 * (0x10000) and a boxed day of month (0x100000). Hour and minute hands are always drawn.
 * updateColors resolves colors from styled color lists or theme attributes, and updatePaints
 * copies them into lazily built Paints. updateDimensions derives the geometry from the padded
 * size, and onDraw reads all of these. Changing the style re-runs updatePaints, while changing the
 * time only invalidates.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.AnalogClockCompanion;
import app.launcher.ClockStyleable;
import app.launcher.DateRangeUtil;
import kotlin.ranges.IntProgression;
import app.launcher.LazyFactory;
import app.launcher.SwitchProvider;
import app.launcher.ThemeAttrs;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.ranges.RangesKt;

/**
 * A clock face.
 */
public final class AnalogClockView extends View {
    public static final AnalogClockCompanion Companion = new AnalogClockCompanion();

    // face color, translucent minute ticks and hour ticks
    public int styleFlags = 4353;
    /**
     * Holds epoch second zero in UTC until setTime is called, so the hands show twelve o'clock
     * before the first update.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);

    public final ColorStateList faceColorList;
    public final ColorStateList handsColorList;
    public final ColorStateList numbersColorList;
    public final float handsWidth;
    public final float tickWidth;
    public final float borderWidth;
    public final float numbersTextSize;
    public final float dateTextSize;
    public final float dateBoxPadding;
    public final float dateBoxCornerRadius;

    /**
     * Each Paint is wrapped in a Lazy and created only when its getter is first called. The fields
     * are typed Object, so each getter casts back through Lazy.
     */
    public final Object facePaint = createPaint(Paint.Style.FILL);
    public final Object borderPaint = createPaint(Paint.Style.STROKE);
    public final Object hoursTicksPaint = createPaint(Paint.Style.STROKE);
    public final Object minutesTicksPaint = createPaint(Paint.Style.STROKE);
    public final Object handsPaint = createPaint(Paint.Style.STROKE);
    public final Object numbersPaint = createPaint(Paint.Style.FILL_AND_STROKE);
    public final Object dateBoxPaint = createPaint(Paint.Style.STROKE);
    public final Object datePaint = createPaint(Paint.Style.FILL_AND_STROKE);
    /**
     * Scratch rectangle that onDraw reuses to measure the numbers and the date, so drawing
     * allocates no Rect.
     */
    public final Rect textBounds = new Rect();

    public int faceColor;
    public int handsColor;
    /**
     * Holds the resolved numbers color despite its name. updatePaints applies it to every part
     * only when no face bit is set.
     */
    public int accentColor;
    public float centerX;
    public float centerY;
    public float radius;
    public float tickLength;
    public float tickInset;
    public float hourHandLength;
    public float minuteHandLength;
    public float numbersRadius;
    public float dateRadius;

    /**
     * Set by updateDimensions when the radius is under 48dp. onDraw then skips the numbers and the
     * date but still draws the face, ticks and hands.
     */
    public boolean tooSmall;

    private Paint getFacePaint() {
        return (Paint) ((Lazy) facePaint).getValue();
    }

    private Paint getHandsPaint() {
        return (Paint) ((Lazy) handsPaint).getValue();
    }

    private Paint getBorderPaint() {
        return (Paint) ((Lazy) borderPaint).getValue();
    }

    private Paint getNumbersPaint() {
        return (Paint) ((Lazy) numbersPaint).getValue();
    }

    private Paint getMinutesTicksPaint() {
        return (Paint) ((Lazy) minutesTicksPaint).getValue();
    }

    private Paint getHoursTicksPaint() {
        return (Paint) ((Lazy) hoursTicksPaint).getValue();
    }

    private Paint getDateBoxPaint() {
        return (Paint) ((Lazy) dateBoxPaint).getValue();
    }

    private Paint getDatePaint() {
        return (Paint) ((Lazy) datePaint).getValue();
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // The date box padding and corner radius are fixed dp values scaled by density, not
        // styleable attributes.
        dateBoxPadding = 2.25f * context.getResources().getDisplayMetrics().density;
        dateBoxCornerRadius = 2.4f * context.getResources().getDisplayMetrics().density;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ClockStyleable.ANALOG_CLOCK_VIEW, 0, 0);
        try {
            // A color absent from the attributes leaves its list null, and updateColors then falls
            // back to a theme color.
            faceColorList = typedArray.getColorStateList(1);
            handsColorList = typedArray.getColorStateList(3);
            numbersColorList = typedArray.getColorStateList(2);

            // Each dimension falls back to a dp default times density, e.g. the 2.5dp hands become
            // 7.5px at density 3.
            handsWidth = typedArray.getDimension(5, 2.5f * context.getResources().getDisplayMetrics().density);
            tickWidth = typedArray.getDimension(7, 1.5f * context.getResources().getDisplayMetrics().density);
            borderWidth = typedArray.getDimension(0, 1.5f * context.getResources().getDisplayMetrics().density);

            numbersTextSize = typedArray.getDimension(6, 11f * context.getResources().getDisplayMetrics().density);
            dateTextSize = typedArray.getDimension(4, 9f * context.getResources().getDisplayMetrics().density);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a lookup throws.
            typedArray.recycle();
        }

        // Colors must be resolved before updatePaints copies them into the paints. The changed
        // flag returned here is not needed.
        updateColors();
        updatePaints();
    }

    public final int getStyle() {
        return styleFlags;
    }

    public final void setStyle(int value) {
        // An equal value returns early, so a no-op change neither reconfigures the paints nor
        // redraws.
        if (value == styleFlags) return;
        styleFlags = value;
        updatePaints();
    }

    public final LocalDateTime getTime() {
        return time;
    }

    public final void setTime(LocalDateTime value) {
        // There is no equality check, so every call schedules a redraw.
        time = value;
        invalidate();
    }

    public static Lazy createPaint(Paint.Style style) {
        // NONE mode skips locking, so the paints must only be touched from a single thread.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchProvider(1, style));
    }

    public final void updatePaints() {
        // any of the low bits means a colored face
        final int accentColor = (styleFlags & 0x7f) != 0 ? handsColor : this.accentColor;

        if ((styleFlags & 0x7f) != 0) {
            getFacePaint().setColor(faceColor);
        }

        // Paints for disabled parts are left untouched. onDraw checks the same bits before using
        // them, so stale settings are never drawn.
        if ((styleFlags & 0x80) == 128) {
            final Paint paint = getBorderPaint();
            paint.setStrokeWidth(borderWidth);
            paint.setColor(accentColor);
        }

        {
            final Paint paint = getHandsPaint();
            paint.setStrokeWidth(handsWidth);
            paint.setColor(accentColor);
        }

        if ((styleFlags & 0x1300) != 0) {
            final Paint minutes = getMinutesTicksPaint();
            minutes.setStrokeWidth(tickWidth);

            final int color;
            // Only 0x100, 0x200 and neither minute bit (hour ticks only) are handled; flags with
            // both minute bits throw here, so the default 4353 (0x1101) takes the
            // translucent branch.
            switch (styleFlags & 0x300) {
                case 256:
                    // translucent minute ticks
                    color = accentColor & 0x00ffffff | ((int) (255 * 0.42f)) << 24;
                    break;
                case 0:
                case 512:
                    color = accentColor;
                    break;
                default:
                    throw new IllegalStateException("Unknown minutes ticks style");
            }
            minutes.setColor(color);

            final Paint hours = getHoursTicksPaint();
            hours.setStrokeWidth(tickWidth);
            hours.setColor(accentColor);
        }

        // A face or border pulls the ticks and the hand tips 3dp inward. A bare clock draws its
        // ticks right up to the radius.
        tickInset = ((styleFlags & 0x80) == 128 || (styleFlags & 0x7f) != 0) ? 3f * getContext().getResources().getDisplayMetrics().density : 0;

        if ((styleFlags & 0x10000) != 0) {
            final Paint paint = getNumbersPaint();
            paint.setTextSize(numbersTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(accentColor);
        }

        if ((styleFlags & 0x100000) == 0x100000) {
            final Paint box = getDateBoxPaint();
            // The box outline is fixed at 1dp, independent of tickWidth or borderWidth.
            box.setStrokeWidth(1 * getContext().getResources().getDisplayMetrics().density);
            box.setColor(accentColor);
            final Paint text = getDatePaint();
            text.setTextSize(dateTextSize);
            text.setTextAlign(Paint.Align.CENTER);
            text.setColor(accentColor);
        }

        invalidate();
    }

    public final void updateDimensions() {
        // Example: a 200x120 view with 10px padding on each side gives a 180x100 content box,
        // center (100, 60), radius 50, tickLength 3, hour hand 24.5, minute hand 39.5, numbers at
        // 37.5 and date at 19 from the center.
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int minSize = Math.min(width, height);
        centerX = (width / 2f) + getPaddingLeft();
        centerY = (height / 2f) + getPaddingTop();
        radius = minSize / 2f;
        tickLength = 0.06f * radius;
        hourHandLength = radius * 0.55f - tickLength;
        minuteHandLength = radius * 0.85f - tickLength;
        numbersRadius = radius * 0.75f;
        dateRadius = radius * 0.38f;

        tooSmall = radius < 48 * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Colors are re-resolved only when some list is stateful, and the paints are rebuilt only
        // if a resolved color actually changed.
        if ((faceColorList != null && faceColorList.isStateful()) || (handsColorList != null && handsColorList.isStateful()) || (numbersColorList != null && numbersColorList.isStateful())) {
            if (updateColors()) {
                updatePaints();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateDimensions();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // A padding change alone may leave the view size the same, so onSizeChanged would not run.
        // The geometry is recomputed here instead.
        super.setPadding(left, top, right, bottom);
        updateDimensions();
    }

    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateDimensions();
    }

    public final boolean updateColors() {
        int newFaceColor = faceColorList != null
                ? faceColorList.getColorForState(getDrawableState(), faceColorList.getDefaultColor())
                : ThemeAttrs.resolveColor(getContext(), android.R.attr.colorBackground, null, 0x6);
        int newHandsColor = handsColorList != null
                ? handsColorList.getColorForState(getDrawableState(), handsColorList.getDefaultColor())
                : ThemeAttrs.resolveColor(getContext(), android.R.attr.textColorPrimary, null, 0x6);
        int newNumbersColor = numbersColorList != null
                ? numbersColorList.getColorForState(getDrawableState(), numbersColorList.getDefaultColor())
                : ThemeAttrs.resolveColor(getContext(), android.R.attr.textColorPrimary, null, 0x6);
        // The new colors are compared before the fields are overwritten, so callers know whether
        // the paints need rebuilding.
        boolean updated = newFaceColor != faceColor || newHandsColor != handsColor || newNumbersColor != accentColor;
        faceColor = newFaceColor;
        handsColor = newHandsColor;
        accentColor = newNumbersColor;
        return updated;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // All later drawing uses coordinates relative to the clock center.
        canvas.translate(centerX, centerY);

        if ((styleFlags & 0x7f) != 0) {
            canvas.drawCircle(0f, 0f, radius, getFacePaint());
        }

        if ((styleFlags & 0x80) == 128) {
            // The circle is shrunk by half the stroke width, so the outer edge of the stroke lands
            // on the face edge rather than past it.
            canvas.drawCircle(0f, 0f, radius - getBorderPaint().getStrokeWidth() / 2f, getBorderPaint());
        }

        if ((styleFlags & 0x1300) != 0) {
            // one tick every 6 degrees with minute ticks, else every 30 degrees
            final IntProgression angles = RangesKt.step(RangesKt.until(0, 360), (styleFlags & 0x300) != 0 ? 6 : 30);
            int angle = angles.getFirst();
            final int last = angles.getLast();
            final int step = angles.getStep();
            // This follows Kotlin progression iteration. The range covers 0 to 354 with step 6, or
            // 0 to 330 with step 30, and the loop breaks after drawing the last element.
            if (step > 0 && angle <= last || step < 0 && last <= angle) {
                while (true) {
                    final Paint paint;
                    // With step 6, the angles divisible by 5 are exactly the multiples of 30, so
                    // the hour paint lands on the twelve hour positions. With step 30, every tick
                    // qualifies.
                    if ((angle % 5) == 0 && (styleFlags & 0x1000) != 0) {
                        paint = getHoursTicksPaint();
                    } else {
                        paint = getMinutesTicksPaint();
                    }
                    int save = canvas.save();
                    canvas.rotate(angle, 0f, 0f);
                    try {
                        // Each tick is an upward segment from radius minus tickLength minus
                        // tickInset out to radius minus tickInset, turned into place by the
                        // rotation. restoreToCount undoes the rotation before the next tick.
                        canvas.drawLine(0f, -(radius - tickLength - tickInset), 0f, -(radius - tickInset), paint);
                    } finally {
                        canvas.restoreToCount(save);
                    }
                    if (angle == last) {
                        break;
                    }
                    angle += step;
                }
            }
        }

        if ((styleFlags & 0x10000) != 0 && !tooSmall) {
            for (int i = 0; i < 12; i++) {
                String hour = String.valueOf(i == 0 ? 12 : i);
                getNumbersPaint().getTextBounds(hour, 0, hour.length(), textBounds);
                // Angles run clockwise from twelve, so x uses sin and y uses negative cos because
                // canvas y grows downward. Subtracting the exact center Y of the text bounds
                // centers the digits on the circle. For example, i = 3 puts the 3 at
                // (numbersRadius, about 0) before that shift.
                final double angle = Math.toRadians(i * 30d);
                canvas.drawText(
                        String.valueOf(i == 0 ? 12 : i),
                        (float) Math.sin(angle) * numbersRadius,
                        -(float) Math.cos(angle) * numbersRadius - textBounds.exactCenterY(),
                        getNumbersPaint()
                );
            }
        }

        if ((styleFlags & 0x100000) == 0x100000 && !tooSmall) {
            // The day sits on the horizontal axis, dateRadius to the right of center, and the box
            // is sized from the same measured bounds plus padding.
            final String day = String.valueOf(time.getDayOfMonth());
            getDatePaint().getTextBounds(day, 0, day.length(), textBounds);
            final float dy = -textBounds.exactCenterY();
            canvas.drawText(day, dateRadius, dy, getDatePaint());
            final float halfWidth = textBounds.width() / 2f + dateBoxPadding;
            final float halfHeight = textBounds.height() / 2f + dateBoxPadding;
            canvas.drawRoundRect(dateRadius - halfWidth, -halfHeight, dateRadius + halfWidth, halfHeight, dateBoxCornerRadius, dateBoxCornerRadius, getDateBoxPaint());
        }

        // HOUR_OF_AMPM gives 0 to 11, matching the twelve-hour dial. Seconds are ignored.
        final int hours = time.get(ChronoField.HOUR_OF_AMPM);
        final int minutes = time.getMinute();

        final Paint hourHandPaint = getHandsPaint();
        int hourSave = canvas.save();
        // The hour hand advances with the minutes. At 3:30 it turns (3 + 0.5) * 30 = 105 degrees,
        // while the minute hand turns 30 * 6 = 180.
        canvas.rotate((hours + (minutes / 60f)) * 30f, 0f, 0f);
        try {
            canvas.drawLine(0f, -0f, 0f, -(hourHandLength - tickInset), hourHandPaint);
        } finally {
            canvas.restoreToCount(hourSave);
        }

        // Both hands share one Paint. They are drawn last, so they lie over the numbers and the
        // date.
        final Paint minuteHandPaint = getHandsPaint();
        int minuteSave = canvas.save();
        canvas.rotate(minutes * 6f, 0f, 0f);
        try {
            canvas.drawLine(0f, -0f, 0f, -(minuteHandLength - tickInset), minuteHandPaint);
        } finally {
            canvas.restoreToCount(minuteSave);
        }
    }
}
