/*
 * Draws a digital clock time as five glyphs whose neighbours overlap, split into two filled paths:
 * the first digit of the hours and of the minutes go into one, and the other digit of each pair
 * and the divider go into the other. Any change to time, format, divider, overlap, alignment or
 * text style goes through rebuildPaths. rebuildPaths formats the text, computes each glyph's end
 * x, builds both paths and cuts a widened copy of the second path out of the first. onMeasure and
 * onDraw read the size back from mCharPositions and textBounds, so textBounds must be measured
 * before paths are built. Colors come from the state lists for the current drawable state, and
 * they decide which shadow both paints get.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.math.MathKt;
import app.launcher.ClockStyleable;
import app.launcher.ColorResolver;
import app.launcher.ColorUtils;
import common.OverlapClockCompanion;
import app.launcher.ScopeProvider;
import app.launcher.TextMetrics;
import app.launcher.TextShadow;
import app.launcher.ThemeAttrs;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OverlapClockView extends View {
    public static final OverlapClockCompanion Companion = new OverlapClockCompanion();
    /**
     * Fraction of twice a glyph's width pulled back after the second hour digit and after the
     * divider; zero leaves them at their natural advance.
     */
    public float dividerOverlapPercentage;
    /**
     * End x of each of the five glyphs after the overlap adjustments; glyph i starts at entry i-1,
     * or at zero for the first glyph.
     */
    public final float[] mCharPositions;
    public String mTimeText;
    /**
     * Advance widths of the five characters of mTimeText, as measured by primaryPaint.
     */
    public final float[] mTimeWidths;

    public boolean mUseColonAsDivider;

   
    /**
     * Fills the primary path; its text size and typeface also drive all glyph measuring and path
     * generation.
     */
    public final Paint primaryPaint;
    public final Paint secondaryPaint;
    /**
     * Fill-and-stroke paint used only to widen the secondary glyphs before they are cut from the
     * primary ones; its stroke width sets the gap.
     */
    public final Paint cutoutPaint;
    public ColorStateList primaryColors;
    public ColorStateList secondaryColors;
    public TextShadow mClockTextShadow;
    public TextShadow mClockTextShadowOffLocked;
    /**
     * Final and set to TextShadow.NONE in the constructor, so both paints get no shadow whenever
     * both colors are dark.
     */
    public final TextShadow mClockTextShadowOnLocked;
   
    public final TextMetrics textBounds;
    public final Path primaryDigitsPath;
    public final Path secondaryDigitsPath;
    public boolean use24HourFormat;
    public HorizontalClockAlignment horizontalAlignment;
    /**
     * Share of the combined width of a first digit and its neighbour by which the neighbour is
     * pulled back over it.
     */
    public float colonSpacingFactor;

    public final HorizontalClockAlignment getHorizontalAlignment() {
        return this.horizontalAlignment;
    }

    public LocalDateTime time;

    public final LocalDateTime getTime() {
        return this.time;
    }

    private int getInnerWidth() {
        float[] charPositions = this.mCharPositions;
        if (charPositions.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // The end of the last glyph is the width of the whole text
        return MathKt.roundToInt(charPositions[charPositions.length - 1]);

    }
    private int getInnerHeight() {
        return this.textBounds.digitBounds.height();
    }


    /**
     * Like the other setters, this rebuilds only when the value actually changes, so repeated
     * calls with the same value cost nothing.
     */
    public final void set24HourFormat(boolean enabled) {
        if (this.use24HourFormat != enabled) {
            this.use24HourFormat = enabled;
            rebuildPaths();
        }
    }
    private void setUseColonAsDivider(boolean flag) {
        if (this.mUseColonAsDivider != flag) {
            this.mUseColonAsDivider = flag;
            rebuildPaths();
        }
    }
    /**
     * Padding and margins change first, so the rebuild that follows redraws or relayouts with them
     * in place.
     */
    public final void setHorizontalAlignment(HorizontalClockAlignment horizontalClockAlignment) {
        if (this.horizontalAlignment != horizontalClockAlignment) {
            this.horizontalAlignment = horizontalClockAlignment;
            applyAlignmentPadding();
            rebuildPaths();
        }
    }
    private void setDividerOverlapPercentage(float value) {
        if (this.dividerOverlapPercentage == value) {
            return;
        }
        this.dividerOverlapPercentage = value;
        rebuildPaths();
    }
    public final void setTime(LocalDateTime newTime) {
        if (!Intrinsics.areEqual(this.time, newTime)) {
            this.time = newTime;
            rebuildPaths();
        }
    }
    /**
     * Sets padding and start margin for the alignment. The first constant gets 32dp above and
     * below and no start margin. The second gets 32dp above, 4dp below and a start margin from
     * R.dimen.material8. Any other constant throws. Margins are touched only when the layout
     * params are MarginLayoutParams, and only the start margin changes. Example: at density 2.0,
     * 32dp rounds to 64px and 4dp to 8px.
     */
    public final void applyAlignmentPadding() {
        float density = getContext().getResources().getDisplayMetrics().density;
        int verticalPadding = MathKt.roundToInt(32 * density);
        int bottomPadding = MathKt.roundToInt(4 * density);
        int ordinal = this.horizontalAlignment.ordinal();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (ordinal == 0) {
            setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(), verticalPadding);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (marginLayoutParams != null) {
                int topMargin = marginLayoutParams.topMargin;
                int marginEnd = marginLayoutParams.getMarginEnd();
                int bottomMargin = marginLayoutParams.bottomMargin;
                marginLayoutParams.setMarginStart(0);
                marginLayoutParams.topMargin = topMargin;
                marginLayoutParams.setMarginEnd(marginEnd);
                marginLayoutParams.bottomMargin = bottomMargin;
                setLayoutParams(marginLayoutParams);
                return;
            }
        } else if (ordinal == 1) {
            setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(), bottomPadding);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (marginLayoutParams != null) {
                int marginStart = MathKt.roundToInt(getResources().getDimension(R.dimen.material8));
                int topMargin = marginLayoutParams.topMargin;
                int marginEnd = marginLayoutParams.getMarginEnd();
                int bottomMargin = marginLayoutParams.bottomMargin;
                marginLayoutParams.setMarginStart(marginStart);
                marginLayoutParams.topMargin = topMargin;
                marginLayoutParams.setMarginEnd(marginEnd);
                marginLayoutParams.bottomMargin = bottomMargin;
                setLayoutParams(marginLayoutParams);
                return;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
    private void setLightClockTextShadow(TextShadow textShadow) {
        this.mClockTextShadowOffLocked = textShadow;
        updateTextShadows();
    }

    public final void rebuildPaths() {
        int innerWidth = getInnerWidth();
        int innerHeight = getInnerHeight();
        String format;
        // getHour gives 0 to 23 and CLOCK_HOUR_OF_AMPM gives 1 to 12, so 13:05 shows hour 13 or
        // 01.
        int hour = this.use24HourFormat ? this.time.getHour() : this.time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        float position = 0.0f;
        // Locale.US keeps the digits ASCII; both patterns yield exactly five characters, matching
        // the five-slot arrays, with either a colon or a hair space in the middle.
        if (this.mUseColonAsDivider) {
            format = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(this.time.getMinute())}, 2));
        } else {
            format = String.format(Locale.US, "%02d\u200a%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(this.time.getMinute())}, 2));
        }
        this.mTimeText = format;
        this.primaryPaint.getTextWidths(format, this.mTimeWidths);
        int charIndex = 0;
        int index = 0;
        // End position of each glyph: the first digit of each pair overlaps its
        // neighbour, and the second hour digit and the divider are pulled back
        for (float width : this.mTimeWidths) {
            position += width;
            int next = index + 1;
            // Indices 0 and 3 are the first digit of each pair. Example with every width 100,
            // colonSpacingFactor 0.16 and zero letter spacing: index 0 ends at 100 - 200*0.16 =
            // 68, index 1 at 168, index 2 at 268, index 3 at 368 - 32 = 336 and index 4 at 436,
            // which is the inner width.
            if (index % 3 == 0) {
                int neighbour = index + 1;
                float[] widths = this.mTimeWidths;
                if (neighbour < widths.length) {
                    position = position - (((widths[neighbour] + width) * this.colonSpacingFactor) + this.primaryPaint.getLetterSpacing());
                }
            }
            // Index 1 is the second hour digit and index 2 the divider; with
            // dividerOverlapPercentage 0.1 and width 100, each is pulled back a further 20.
            if (index == 1 || index == 2) {
                position = (position - this.primaryPaint.getLetterSpacing()) - (((width * 2) * this.dividerOverlapPercentage));
            }
            this.mCharPositions[index] = position;
            index = next;
        }
        // rewind empties the paths but keeps their storage, since they are refilled on every
        // rebuild.
        this.primaryDigitsPath.rewind();
        this.secondaryDigitsPath.rewind();
        Path path = new Path();
        int length = this.mTimeText.length();
        while (charIndex < length) {
            float x = charIndex == 0 ? 0.0f : this.mCharPositions[charIndex - 1];
            // Each glyph starts where the previous one ends. The baseline is innerHeight minus the
            // digit bounds' bottom, which puts the digits' bottom at innerHeight so they fill the
            // band from 0 to innerHeight that onDraw and onMeasure assume. Glyphs 0 and 3 go to
            // the primary path; 1, 2 and 4 go to the secondary one.
            this.primaryPaint.getTextPath(this.mTimeText, charIndex, charIndex + 1, x, -(float) this.textBounds.digitBounds.bottom + getInnerHeight(), path);
            (charIndex % 3 == 0 ? this.primaryDigitsPath : this.secondaryDigitsPath).op(path, Path.Op.UNION);
            charIndex++;
        }
        // Cut the stroked outline of the secondary glyphs out of the primary digits
        this.cutoutPaint.getFillPath(this.secondaryDigitsPath, path);
        // The fill path is each secondary glyph grown by half the cutout stroke width, so wherever
        // glyphs overlap, a primary digit loses that area plus a margin, leaving a visible gap.
        this.primaryDigitsPath.op(path, Path.Op.DIFFERENCE);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // -2 is WRAP_CONTENT: only a wrapping view whose inner size changed needs a new measure;
        // otherwise a redraw is enough.
        if (layoutParams != null && (layoutParams.width == -2 || layoutParams.height == -2) && (getInnerWidth() != innerWidth || getInnerHeight() != innerHeight)) {
            requestLayout();
        } else {
            invalidate();
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // State changes such as pressed or focused can select another color from the state lists.
        updateColors();
        invalidate();
    }

    /**
     * Converts textSize and cutoutWidth from dp to pixels and returns early when nothing differs.
     * The stroke is doubled because a stroke straddles the outline, so the gap outside each
     * secondary glyph equals cutoutWidth. Example: at density 2.5, textSize 40 gives 100px and
     * cutoutWidth 2 gives a 10px stroke, 5px of it outside.
     */
    public final void applyTextStyle(Typeface typeface, int textSize, float spacingFactor, int cutoutWidth, boolean flag, float value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        float textSizePx = (textSize * density);
        float strokeWidth = (cutoutWidth * density) * 2;
        if (Intrinsics.areEqual(this.primaryPaint.getTypeface(), typeface) && this.primaryPaint.getTextSize() == textSizePx && this.colonSpacingFactor == spacingFactor && this.cutoutPaint.getStrokeWidth() == strokeWidth && this.mUseColonAsDivider == flag && this.dividerOverlapPercentage == value) {
            return;
        }
        this.primaryPaint.setTypeface(typeface);
        this.primaryPaint.setTextSize(textSizePx);
        this.secondaryPaint.setTypeface(typeface);
        this.secondaryPaint.setTextSize(textSizePx);
        this.cutoutPaint.setTypeface(typeface);
        this.cutoutPaint.setTextSize(textSizePx);
        this.colonSpacingFactor = spacingFactor;
        this.cutoutPaint.setStrokeWidth(strokeWidth);
        // These setters may rebuild with the old digit bounds; the rebuild after measureDigits
        // below is the one whose result stays.
        setUseColonAsDivider(flag);
        setDividerOverlapPercentage(value);
        // Must precede the final rebuild, because the inner height and baseline come from the
        // measured digit bounds.
        this.textBounds.measureDigits(this.primaryPaint);
        rebuildPaths();
    }

    /**
     * Chooses the shadow from the current paint colors, so it must run after any color change; the
     * equality check skips reapplying and redrawing when the choice is unchanged.
     */
    public final void updateTextShadows() {
        TextShadow shadow = (ColorUtils.of(this.primaryPaint.getColor()).isDark() && ColorUtils.of(this.secondaryPaint.getColor()).isDark()) ? this.mClockTextShadowOnLocked : this.mClockTextShadowOffLocked;
        if (Intrinsics.areEqual(shadow, this.mClockTextShadow)) {
            return;
        }
        this.mClockTextShadow = shadow;
        ScopeProvider.applyShadow(this.primaryPaint, shadow);
        ScopeProvider.applyShadow(this.secondaryPaint, shadow);
        invalidate();
    }

    public final void updateColors() {
        ColorStateList colorStateList = this.primaryColors;
        // Falls back to the state list's default color when no entry matches the drawable state,
        // and to the theme's colorAccent when no list was set.
        this.primaryPaint.setColor(colorStateList != null ? colorStateList.getColorForState(getDrawableState(), colorStateList.getDefaultColor()) : ThemeAttrs.resolveColor(getContext(), android.R.attr.colorAccent, null, 6));
       
        ColorStateList secondaryColorList = this.secondaryColors;
        this.secondaryPaint.setColor(secondaryColorList != null ? secondaryColorList.getColorForState(getDrawableState(), secondaryColorList.getDefaultColor()) : ThemeAttrs.resolveColor(getContext(), android.R.attr.colorAccent, null, 6));
        // The shadow depends on whether both colors are dark, so it is recomputed after every
        // color update.
        updateTextShadows();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int innerWidth = getInnerWidth();
        int innerHeight = getInnerHeight();
        int ordinal = this.horizontalAlignment.ordinal();
        if (ordinal == 0) {
            int width = (getWidth() - getPaddingLeft()) - innerWidth;
            int freeWidth = width - getPaddingRight();
            int freeHeight = ((getHeight() - getPaddingTop()) - innerHeight) - getPaddingBottom();
            // Centers the text in the padded area. Example: width 500, no padding and inner width
            // 436 leave 64px free, so the text starts at x 32.
            canvas.translate((freeWidth / 2.0f) + getPaddingLeft(), (freeHeight / 2.0f) + getPaddingTop());
            // Primary first, so the secondary glyphs are painted over it where they touch.
            canvas.drawPath(this.primaryDigitsPath, this.primaryPaint);
            canvas.drawPath(this.secondaryDigitsPath, this.secondaryPaint);
            return;
        } else if (ordinal == 1) {
            // The second alignment pins the text to the bottom padding edge and to the start side:
            // the right edge in right-to-left layout (direction 1), the left edge otherwise.
            int top = ((getHeight() - getPaddingBottom()) - innerHeight);
            if (getLayoutDirection() == 1) {
                canvas.translate((getWidth() - getPaddingRight()) - innerWidth, top);
            } else {
                canvas.translate(getPaddingLeft(), top);
            }
            canvas.drawPath(this.primaryDigitsPath, this.primaryPaint);
            canvas.drawPath(this.secondaryDigitsPath, this.secondaryPaint);
            return;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired size is the text plus padding; resolveSize then keeps, clamps or replaces it
        // according to the measure spec.
        int width = getPaddingRight() + getPaddingLeft() + getInnerWidth();
        int height = getPaddingBottom() + getPaddingTop() + getInnerHeight();
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }
    public OverlapClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        // Starts at 00:00 on the epoch day in UTC so rebuildPaths has a time before setTime is
        // first called.
        this.time = LocalDateTime.ofEpochSecond(0L, 0, ZoneOffset.UTC);
        this.use24HourFormat = true;
        this.horizontalAlignment = HorizontalClockAlignment.CENTER;
        this.colonSpacingFactor = 0.16f;
        this.mUseColonAsDivider = true;
        this.mTimeText = "";
        // Five slots match the five characters every format in rebuildPaths produces.
        this.mTimeWidths = new float[5];
        this.textBounds = new TextMetrics();
        this.mCharPositions = new float[5];
        this.primaryDigitsPath = new Path();
        this.secondaryDigitsPath = new Path();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        this.primaryPaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(style);
        this.secondaryPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        // FILL_AND_STROKE makes getFillPath return the glyph widened by the stroke, which becomes
        // the cutout shape.
        paint3.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cutoutPaint = paint3;
        TextShadow textShadow = TextShadow.NONE;
        this.mClockTextShadow = textShadow;
        this.mClockTextShadowOffLocked = textShadow;
        this.mClockTextShadowOnLocked = textShadow;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ClockStyleable.OverlapClock, 0, 0);
        try {
            // Attribute indices used here: 0 is the cutout stroke width, 1 the primary colors, 2
            // the secondary colors and 3 the text size.
            this.primaryColors = obtainStyledAttributes.getColorStateList(1);
            this.secondaryColors = obtainStyledAttributes.getColorStateList(2);
            // Colors are applied before the shadow is set, so updateTextShadows judges darkness on
            // the real colors.
            updateColors();
            float dimension = obtainStyledAttributes.getDimension(3, obtainStyledAttributes.getResources().getDimension(R.dimen.overlap_clock_default_text_size));
            this.primaryPaint.setTextSize(dimension);
            this.secondaryPaint.setTextSize(dimension);
            this.cutoutPaint.setTextSize(dimension);
            int resolveColor = ColorResolver.resolveColor(context, R.color.shadow);
            // A resolved shadow color of 0 gives no shadow; otherwise radius and offsets come from
            // integer resources.
            TextShadow shadow = resolveColor != 0 ? new TextShadow(obtainStyledAttributes.getResources().getInteger(R.integer.shadow_radius), obtainStyledAttributes.getResources().getInteger(R.integer.shadow_dx), obtainStyledAttributes.getResources().getInteger(R.integer.shadow_dy), resolveColor) : textShadow;
            setLightClockTextShadow(shadow);
            // Read as a pixel dimension and used directly as the stroke width.
            this.cutoutPaint.setStrokeWidth(obtainStyledAttributes.getDimension(0, obtainStyledAttributes.getResources().getDimension(R.dimen.overlap_clock_default_cutout)));
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            obtainStyledAttributes.recycle();
        }
        applyAlignmentPadding();
        // Digit bounds must be measured before the first rebuild, which reads them for the inner
        // height and baseline.
        this.textBounds.measureDigits(this.primaryPaint);
        rebuildPaths();
    }
}
