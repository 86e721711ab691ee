/*
 * Draws a four-digit HHMM time as two rounded square cards side by side, hours on the left card
 * and minutes on the right, with a horizontal band cut through the middle of both cards and their
 * digits. The card size comes from the padded content area, and the text size is then adjusted
 * until the widest digit fits half a card. Geometry is held in shared Path objects, rebuilt in a
 * fixed order: the divider first, then the background and text paths, which both subtract it.
 * onDraw only fills the two prebuilt paths, and each setter rebuilds what its value affects and
 * then invalidates.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.TextMetrics;
import app.launcher.MathUtils;
import app.launcher.ColorResolver;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class FlipClockView extends View {
    public final Paint backgroundPaint;

    public final Paint textPaint;

    public float backgroundCornerRadius;

    public float squareDistance;

    /**
     * Horizontal gap between a card edge and its first digit's slot; fixed at 10dp by the
     * constructor.
     */
    public final float textInset;

    public float dividerHeight;

    public final Path backgroundPath;

    public final Path textPath;

    public final Path glyphPath;

    public final Path dividerPath;

    public final TextMetrics textMetrics;

    public final RectF leftRect;

    public final RectF rightRect;

    /**
     * At 24-hour format this epoch value formats to "0000", matching the initial timeText.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);

    /**
     * Always four characters, since both hour and minute are formatted with %02d; buildTextPath
     * reads indexes 0 to 3.
     */
    public String timeText;

    /**
     * Side length of each square card in pixels; zero until the first layout, and buildTextPath
     * does nothing while it is not positive.
     */
    public float cardHeight;

    public boolean use24HourFormat = true;

    /**
     * textPaint is centre-aligned, so x is the digit's horizontal centre and y its baseline;
     * glyphPath is reused as scratch, so it is rewound before each glyph is appended to textPath.
     */
    public static final void drawDigit(FlipClockView view, char digit, float x, float y) {
        view.glyphPath.rewind();
        view.textPaint.getTextPath(String.valueOf(digit), 0, 1, x, y, view.glyphPath);
        view.textPath.addPath(view.glyphPath);
    }

    /**
     * Produces a band dividerHeight tall, centred on the cards' vertical midpoint and spanning the
     * whole view width; a zero height leaves the path empty, so the later DIFFERENCE ops remove
     * nothing.
     */
    public final void buildDivider(int viewWidth) {
        dividerPath.rewind();
        if (this.dividerHeight <= 0.0F) return;

        float centerY = this.leftRect.centerY();
        dividerPath.addRect(0.0F,
                centerY - this.dividerHeight / 2,
                viewWidth,
                this.leftRect.centerY() + dividerHeight / 2,
                Path.Direction.CW);
    }

    public final void layoutCards(int viewWidth, int viewHeight) {
        if (viewWidth <= 0 || viewHeight <= 0) return;

        float contentWidth = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight());
        float contentHeight = (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom());
        float centerX = (contentWidth / 2) + this.getPaddingLeft();

        // The card side is the smaller of half the width left after the gap and the content
        // height, e.g. width 300, gap 18 and height 200 give min(141, 200) = 141.
        this.cardHeight = (Math.min((contentWidth - this.squareDistance) / 2, contentHeight));

        this.leftRect.right = centerX - this.squareDistance / 2;
        this.leftRect.left = leftRect.right - this.cardHeight;
        // Both cards sit on the bottom padding edge and share the same top and bottom.
        this.leftRect.bottom = viewHeight - this.getPaddingBottom();
        this.leftRect.top = leftRect.bottom - this.cardHeight;

        this.rightRect.left = centerX + this.squareDistance / 2;
        this.rightRect.right = rightRect.left + this.cardHeight;
        this.rightRect.top = leftRect.top;
        this.rightRect.bottom = leftRect.bottom;

        Paint paint = this.textPaint;
        paint.setTextSize(this.cardHeight * 0.6f);

        // Each digit gets half a card minus the inset, e.g. card 141 and inset 30 give 40.5.
        float textWidth = (this.cardHeight / 2) - this.textInset;
        float gap = 4 * getResources().getDisplayMetrics().density;

        // Adjust the text size until the widest digit plus the gap fills half a card
        TextMetrics metrics;
        // Each pass adds the pixel shortfall directly to the text size, e.g. a delta of 10 grows
        // the size by 10; it stops once within 1px, or when the next size would not be positive.
        while(true) {
            metrics = this.textMetrics;
            metrics.measureDigits(paint);

            float delta = textWidth - (metrics.maxDigitWidth + gap);
            if (Math.abs(delta) <= 1.0f) {
                break;
            }

            float newSize = paint.getTextSize() + delta;
            if (newSize <= 0.0f) {
                break;
            }
            paint.setTextSize(newSize);
        }

        metrics.measureDigits(paint);
        // The divider must be built first because the background and text paths both subtract it.
        this.buildDivider(viewWidth);
        this.buildBackgroundPath();
        this.buildTextPath();
    }

    public final void updateTimeText() {
        // CLOCK_HOUR_OF_AMPM runs from 1 to 12, so 00:05 gives "1205" in 12-hour mode but "0005"
        // in 24-hour mode.
        int hour = use24HourFormat ? time.getHour() : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        this.timeText = String.format(Locale.US, "%02d%02d", hour, time.getMinute());
        buildTextPath();
        invalidate();
    }

    public final float getBackgroundCornerRadius() {
        return this.backgroundCornerRadius;
    }

    public final float getDividerHeight() {
        return this.dividerHeight;
    }

    public final float getSquareDistance() {
        return this.squareDistance;
    }

    public final LocalDateTime getTime() {
        return this.time;
    }

    public final Typeface getTypeface() {
        return this.textPaint.getTypeface();
    }

    public final void buildBackgroundPath() {
        backgroundPath.rewind();

        this.backgroundPath.addRoundRect(this.leftRect,
                this.backgroundCornerRadius,
                this.backgroundCornerRadius,
                Path.Direction.CW);

        this.backgroundPath.addRoundRect(this.rightRect,
                this.backgroundCornerRadius,
                this.backgroundCornerRadius,
                Path.Direction.CW);

        // Subtracting the divider splits each rounded card into an upper and a lower half.
        backgroundPath.op(dividerPath, Path.Op.DIFFERENCE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The background is drawn first so the digits paint over it.
        canvas.drawPath(this.backgroundPath, this.backgroundPaint);
        canvas.drawPath(this.textPath, this.textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int viewHeight = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        float measuredWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
        float measuredHeight = viewHeight - this.getPaddingTop() - this.getPaddingBottom();
        // The height is derived from the same card-side formula as layoutCards, so the view is one
        // card tall plus vertical padding, e.g. a card side of 141 and padding 8 and 8 give a
        // height of 157.
        float maxSquareWidth = Math.min((measuredWidth - this.squareDistance) / 2, measuredHeight);

        setMeasuredDimension(viewWidth, this.getPaddingTop() + MathKt.roundToInt(maxSquareWidth) + this.getPaddingBottom());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutCards(w, h);
    }

    public final void set24HourFormat(boolean value) {
        if (this.use24HourFormat != value) {
            this.use24HourFormat = value;
            updateTimeText();
        }
    }

    public final void setBackgroundCornerRadius(float value) {
        // The negated comparison rejects NaN as well as negative values.
        if (!(value >= 0.0F)) {
            throw new IllegalArgumentException("value must be non-negative");
        }
        this.backgroundCornerRadius = value;
        buildBackgroundPath();
        invalidate();
    }

    public final void setDividerHeight(float value) {
        if (!(value >= 0.0F)) {
            throw new IllegalArgumentException("value must be non-negative");
        }
        this.dividerHeight = value;
        // The divider is rebuilt at the current width, then both paths that subtract it.
        this.buildDivider(getWidth());
        this.buildBackgroundPath();
        this.buildTextPath();
        invalidate();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding moves and resizes the cards, so the whole layout is redone.
        this.layoutCards(this.getWidth(), this.getHeight());
    }

    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        this.layoutCards(this.getWidth(), this.getHeight());
    }

    public final void setSquareDistance(float value) {
        if (!(value >= 0.0F)) {
            throw new IllegalArgumentException("value must be non-negative");
        }
        this.squareDistance = value;
        // The gap changes the card side and text size, so a full layout is needed.
        this.layoutCards(getWidth(), getHeight());
        invalidate();
    }

    public final void setTime(LocalDateTime value) {
        // Null-safe equality; an equal time skips reformatting and redrawing.
        if (!Intrinsics.areEqual(this.time, value)) {
            this.time = value;
            updateTimeText();
        }
    }

    public final void setTypeface(Typeface value) {
        textPaint.setTypeface(value);
        // A new typeface changes digit widths, so the text-size loop must run again.
        layoutCards(getWidth(), getHeight());
        invalidate();
    }

    public final void buildTextPath() {
        if (cardHeight <= 0.0f) return;
        textPath.rewind();

        float textWidth = (cardHeight / 2) - textInset;

        // Slot centres for a card at left 0, side 141 and inset 30 (slot width 40.5): the first
        // digit is centred at 30 + 20.25 = 50.25, the second at 70.5 + 20.25 = 90.75; the baseline
        // is the card centre plus the offset from textMetrics.
        drawDigit(this, timeText.charAt(0), leftRect.left + textInset + textWidth / 2, leftRect.centerY() + textMetrics.getBaselineOffset());
        drawDigit(this, timeText.charAt(1), leftRect.centerX() + textWidth / 2, leftRect.centerY() + textMetrics.getBaselineOffset());
        drawDigit(this, timeText.charAt(2), rightRect.left + textInset + textWidth / 2, rightRect.centerY() + textMetrics.getBaselineOffset());
        drawDigit(this, timeText.charAt(3), rightRect.centerX() + textWidth / 2, rightRect.centerY() + textMetrics.getBaselineOffset());

        // The divider band is cut from the digits too, so they split along the same line as the
        // cards.
        textPath.op(dividerPath, Path.Op.DIFFERENCE);
    }

    public FlipClockView(Context context, AttributeSet set) {
        super(context, set, 0, 0);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xFF000000);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFFFFFFF);

        // Default sizes are given in dp and converted to pixels with the display density.
        backgroundCornerRadius = 16 * getResources().getDisplayMetrics().density;
        squareDistance = 6 * getResources().getDisplayMetrics().density;
        textInset = 10 * getResources().getDisplayMetrics().density;
        dividerHeight = 3 * getResources().getDisplayMetrics().density;

        backgroundPath = new Path();
        textPath = new Path();
        glyphPath = new Path();
        dividerPath = new Path();

        timeText = "0000";

        textMetrics = new TextMetrics();
        leftRect = new RectF();
        rightRect = new RectF();

        int shadowColor = ColorResolver.resolveColor(context, R.color.shadow);
        float shadowRadius = getResources().getInteger(R.integer.shadow_radius);
        float shadowDx = getResources().getInteger(R.integer.shadow_dx);
        float shadowDy = getResources().getInteger(R.integer.shadow_dy);

        // A shadow colour of 0 turns the shadow off; otherwise the shadow is applied to the card
        // background only.
        if (shadowColor == 0) backgroundPaint.clearShadowLayer();
        else backgroundPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
}
