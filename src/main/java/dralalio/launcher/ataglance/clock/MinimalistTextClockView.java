/*
 * Draws a clock as a large background string with a horizontal band cut out of its middle, and a
 * row of smaller text segments drawn inside that band. updateTextMetrics measures both texts,
 * rebuilds the cut-out outline and works out the content size. recomputeSpacing then fits the gap
 * between segments to the view's width; both text setters call the two in that order, and
 * onSizeChanged calls the spacing step again. onDraw centers both layers in the padded area and
 * stores the area of a highlighted segment in highlightRect, while touches reach the gesture
 * detector before the default handling.
 */
package dralalio.launcher.ataglance.clock;

import kotlin.collections.EmptyList;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ClockCompanion;
import app.launcher.ClockGestureListener;
import app.launcher.ClockStyleable;
import app.launcher.ColorResolver;
import app.launcher.ColorUtils;
import app.launcher.HighlightedSegment;
import app.launcher.MathUtils;
import app.launcher.NamedItem;
import app.launcher.ScopeProvider;
import app.launcher.TextShadow;
import app.launcher.ThemeAttrs;

import dralalio.launcher.R;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MinimalistTextClockView extends View {
    public static final ClockCompanion Companion = new ClockCompanion();
    /**
     * Content size without padding, as onMeasure reports it; updateTextMetrics stores it only when
     * a dimension is wrap_content, so it stays 0 until then.
     */
    public float contentWidth;
    public float contentHeight;
    /**
     * Extra height above and below the digit height when the band for the inner text is cut out of
     * the background text.
     */
    public float innerTextPaddingVertical;
    public final Paint backgroundPaint;
    public final Paint innerPaint;
    /**
     * Shadows last applied to each paint, compared in updateShadows so that an unchanged shadow is
     * not applied again.
     */
    public TextShadow backgroundShadow;
    public TextShadow innerShadow;
    /**
     * Stays TextShadow.DEFAULT, which updateShadows picks for any paint whose color is dark.
     */
    public final TextShadow darkTextShadow;
    public final Rect digitBounds; // Bounds of "12345", used to place the inner text vertically.
    public final Rect backgroundTextBounds;
    /**
     * Outline of the background text centered on the origin, with the mask band removed; onDraw
     * only translates it.
     */
    public final Path backgroundTextPath;
    /**
     * Rectangle 8dp wider than the background text and as tall as the digits plus twice
     * innerTextPaddingVertical, centered on the origin.
     */
    public final Path maskPath;

    public View.OnClickListener onClockClickListener;
    public View.OnClickListener outsideClockClickListener;

    /**
     * Upper limit for the spacing that recomputeSpacing picks when a wide row is spread to fill
     * the view.
     */
    public float maxSegmentSpacing;

    public MinimalistTextClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        backgroundPaint = new Paint();
        innerPaint = new Paint();
        backgroundShadow = TextShadow.DEFAULT;
        innerShadow = TextShadow.DEFAULT;
        lightTextShadow = TextShadow.DEFAULT;
        darkTextShadow = TextShadow.DEFAULT;
        digitBounds = new Rect();
        backgroundTextBounds = new Rect();
        backgroundTextPath = new Path();
        maskPath = new Path();
        highlightRect = new RectF();
        gestureDetector = new GestureDetector(context, new ClockGestureListener(this));
        // The value 2 is View.LAYER_TYPE_HARDWARE, so the view draws into its own hardware layer.
        setLayerType(2, null);
        this.backgroundPaint.setTextAlign(Paint.Align.CENTER);
        this.backgroundPaint.setAntiAlias(true);
        this.innerPaint.setAntiAlias(true);
        // Attribute indices: 3 is the text color for both paints, 0 the background text size, 2
        // the inner text size and 1 the band padding; each one falls back to a theme or dimension
        // default.
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, ClockStyleable.styleable, 0, 0);

        try {
            int defaultBackgroundColor =
                    ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6);
            int textColor = typedArray.getColor(3, defaultBackgroundColor);
            this.backgroundPaint.setColor(textColor);
            this.innerPaint.setColor(textColor);
            this.backgroundPaint.setTextSize(typedArray.getDimension(0, typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_background_text_size)));
            this.innerPaint.setTextSize(typedArray.getDimension(2, typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_size)));
            this.innerTextPaddingVertical = typedArray.getDimension(1, typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_padding_vertical));
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            typedArray.recycle();
        }

        int shadowColor = ColorResolver.resolveColor(context, R.color.shadow);
        // A resolved color of 0 (fully transparent) keeps TextShadow.DEFAULT; otherwise the radius
        // and offsets come from integer resources.
        TextShadow clockShadow = shadowColor == 0 ? TextShadow.DEFAULT : new TextShadow(
                (float)this.getResources().getInteger(R.integer.shadow_radius),
                (float)this.getResources().getInteger(R.integer.shadow_dx),
                (float)this.getResources().getInteger(R.integer.shadow_dy), shadowColor);
        // darkTextShadow is already set at this point, which matters because updateShadows reads
        // both shadows; updateTextMetrics then builds the first outline and size.
        this.setLightClockTextShadow(clockShadow);
        this.updateTextMetrics();
    }

    /**
     * Shadow for paints whose color is not dark, set by the constructor from resources.
     */
    public TextShadow lightTextShadow;
    private final void setLightClockTextShadow(TextShadow value) {
        this.lightTextShadow = value;
        this.updateShadows();
    }


    /**
     * Sets innerSpacing and innerTextWidth from the segment widths measured by updateTextMetrics,
     * so it must run after that method.
     */
    public final void recomputeSpacing(int outerWidth) {
        // A width of 0 means the view has not been laid out yet; onSizeChanged calls this again
        // once it has a size.
        if (outerWidth <= 0) return;
        int availableWidth = outerWidth - this.getPaddingLeft() - this.getPaddingRight();
        // Row width at the base spacing; backgroundTextWidth holds the summed widths of the inner
        // segments, not of the background text.
        float textWidth = this.backgroundTextWidth + this.segmentSpacing * (float)(this.innerTextSegments.size() - 1);
        float minimalSidePadding = 40f * (this.getContext().getResources().getDisplayMetrics().density);
        // A row at least as wide as the background text plus 40dp per side is spread to fill the
        // available width, up to maxSegmentSpacing, unless it already overflows that width, in
        // which case the base spacing stays.
        if (textWidth >= (float)this.backgroundTextBounds.width() + minimalSidePadding * 2f) {
            float newSpacing = textWidth > (float)availableWidth
                    ? this.segmentSpacing
                    : Math.min(((float)availableWidth - this.backgroundTextWidth) / (float)(this.innerTextSegments.size() - 1), this.maxSegmentSpacing);
            this.innerSpacing = newSpacing;

            float newContentWidthInside = this.backgroundTextWidth + this.innerSpacing * (float)(this.innerTextSegments.size() - 1);
            this.innerTextWidth = newContentWidthInside;
        } else {
            // Narrower rows are widened: one segment gets no gap, two segments reach the
            // background width plus 16dp per side, and more segments reach the background width
            // plus 40dp per side, but no wider than the view.
            float newSpacing;
            if (this.innerTextSegments.size() < 2) {
                newSpacing = 0.0f;
            } else if (this.innerTextSegments.size() == 2) {
                float minSpacing = 16f * ((float)this.getContext().getResources().getDisplayMetrics().density);
                float minInnerWidth = (float)this.backgroundTextBounds.width() + 2f * minSpacing;
                newSpacing = textWidth <= minInnerWidth
                        ? (minInnerWidth - this.backgroundTextWidth) / (float)(this.innerTextSegments.size() - 1)
                        : this.segmentSpacing;
            } else {
                // Example: density 2, background width 300, three segments summing 200 and 600
                // available gives min(460, 600) = 460, then a spacing of (460 - 200) / 2 = 130 and
                // an innerTextWidth of 460.
                float outerWidthDp = (float)this.backgroundTextBounds.width() + minimalSidePadding * 2f;
                float clampedWidth = Math.min(outerWidthDp, (float)availableWidth);
                newSpacing = (clampedWidth - this.backgroundTextWidth) / (float)(this.innerTextSegments.size() - 1);
            }

            this.innerSpacing = newSpacing;
            float newContentWidthOutside = this.backgroundTextWidth + this.innerSpacing * (float)(this.innerTextSegments.size() - 1);
            this.innerTextWidth = newContentWidthOutside;
        }
    }

    /**
     * Base gap between segments, used by both metric methods before any widening.
     */
    public float segmentSpacing;
    /**
     * Gap that onDraw actually uses, as chosen by recomputeSpacing.
     */
    public float innerSpacing;
    public float backgroundTextWidth;
    /**
     * Total width of the inner row at innerSpacing, used by onDraw to center the row.
     */
    public float innerTextWidth;

    /**
     * Applies the colors and updates the shadows only if a color changed, so calls with equal
     * colors cause no redraw.
     */
    public final void setColors(int backgroundColor, int innerColor) {
        if (this.backgroundPaint.getColor() != backgroundColor || this.innerPaint.getColor() != innerColor) {
            this.backgroundPaint.setColor(backgroundColor);
            this.innerPaint.setColor(innerColor);
            this.updateShadows();
            this.invalidate();
        }
    }

    public String backgroundText = "";

    public final String getBackgroundText() {
        return this.backgroundText;
    }

    /**
     * Raw list of NamedItem that starts empty, so measuring and drawing work before any segments
     * are set.
     */
    public List innerTextSegments = CollectionsKt.emptyList();

    public final List<NamedItem> getInnerTextSegments() {
        return this.innerTextSegments;
    }

    public final RectF highlightRect;
    public final GestureDetector gestureDetector;

    public final View.OnClickListener getOnClockClickListener() {
        return this.onClockClickListener;
    }

    public final View.OnClickListener getOnOutsideClockClickListener() {
        return this.outsideClockClickListener;
    }

    /**
     * Measures the digits, the segments and the background text, rebuilds the cut-out outline,
     * then either requests a layout for a new wrap_content size or just redraws.
     */
    public final void updateTextMetrics() {
        // Digit bounds give a fixed height for the band and the baseline, so these do not change
        // with the segment text.
        this.innerPaint.getTextBounds("12345", 0, 5, this.digitBounds);
        float newInnerTextWidth = 0.0f;
        Iterator iterator = this.innerTextSegments.iterator();

        while(iterator.hasNext()) {
            NamedItem segment = (NamedItem)iterator.next();
            Rect bounds = new Rect();
            String name = segment.name;
            this.innerPaint.getTextBounds(name, 0, name.length(), bounds);
            newInnerTextWidth += (float)bounds.width();
        }

        this.backgroundTextWidth = newInnerTextWidth;
        this.backgroundPaint.getTextBounds(this.backgroundText, 0, this.backgroundText.length(), this.backgroundTextBounds);

        // Same width rules as recomputeSpacing, but based on the background text bounds instead of
        // the view width: one segment gives the background width, two add 16dp per side, and more
        // add 40dp per side.
        float newContentWidth = this.backgroundTextWidth + this.segmentSpacing * (float)(this.innerTextSegments.size() - 1);
        float minimalSidePadding = 40.0f * (this.getContext().getResources().getDisplayMetrics().density);
        if (!(newContentWidth >= (float)this.backgroundTextBounds.width() + minimalSidePadding * 2)) {
            if (this.innerTextSegments.size() < 2) {
                newContentWidth = (float)this.backgroundTextBounds.width();
            } else if (this.innerTextSegments.size() == 2) {
                newContentWidth = (float)this.backgroundTextBounds.width()
                        + 2f * (16.0f * (this.getContext().getResources().getDisplayMetrics().density));
            } else {
                float additionalSpace = 40.0f * (this.getContext().getResources().getDisplayMetrics().density);
                newContentWidth = ((float)this.backgroundTextBounds.width()) + additionalSpace * 2;
            }
        }

        float newContentHeight = this.backgroundTextBounds.height();
        this.backgroundTextPath.rewind();
        // With Align.CENTER at x 0 and y set to minus the bounds' center, the text outline is
        // centered on the origin.
        this.backgroundPaint.getTextPath(this.backgroundText, 0, this.backgroundText.length(), 0.0f, -this.backgroundTextBounds.exactCenterY(), this.backgroundTextPath);
        float maskWidth = (float)this.backgroundTextBounds.width() + 8f * (this.getContext().getResources().getDisplayMetrics().density);
        this.maskPath.rewind();
        this.maskPath.addRect(-maskWidth / 2f, (float)(-this.digitBounds.height()) / 2f - this.innerTextPaddingVertical, maskWidth / 2f, (float)this.digitBounds.height() / 2f + this.innerTextPaddingVertical, Path.Direction.CW);
        // Cut the inner text area out of the background text.
        this.backgroundTextPath.op(this.maskPath, Path.Op.DIFFERENCE);
        // A value of -2 is WRAP_CONTENT; params are null before the view is attached, as during
        // construction, so only invalidate runs then.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams != null && (layoutParams.width == -2 || layoutParams.height == -2)) {
            if (newContentWidth != this.contentWidth || newContentHeight != this.contentHeight) {
                this.contentWidth = newContentWidth;
                this.contentHeight = newContentHeight;
                this.requestLayout();
                // The return skips invalidate; the size change is left to the requested layout
                // pass.
                return;
            }
        }

        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float availableWidth = (float)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight());
        float availableHeight = (float)(this.getHeight() - this.getPaddingTop() - this.getPaddingBottom());
        float centerX = availableWidth / 2.0F + (float)this.getPaddingLeft();
        float centerY = availableHeight / 2.0F + (float)this.getPaddingTop();
        // The outline is drawn around the origin, so the canvas is moved to the padded center and
        // restored afterwards.
        int saveCount = canvas.save();
        canvas.translate(centerX, centerY);

        try {
            canvas.drawPath(this.backgroundTextPath, this.backgroundPaint);
        } finally {
            canvas.restoreToCount(saveCount);
        }

        List innerTextSegments = this.innerTextSegments;
        if (!innerTextSegments.isEmpty()) {
            // Left edge that centers a row of width innerTextWidth on centerX.
            float innerTextLeft = centerX - this.innerTextWidth / 2.0F;
            // Subtracting the digits' center from centerY puts their visual middle on the view's
            // center, inside the cut band.
            float innerTextBaselineY = centerY - this.digitBounds.exactCenterY();
            float spacing = this.innerSpacing;
            Paint innerPaint = this.innerPaint;
            int innerSaveCount = canvas.save();
            canvas.translate(innerTextLeft, innerTextBaselineY);

            try {
                float xOffset = 0.0F;
                Iterator iterator = innerTextSegments.iterator();

                while(iterator.hasNext()) {
                    NamedItem segment = (NamedItem)iterator.next();
                    canvas.drawText(segment.name, xOffset, 0.0F, innerPaint);
                    // The drawn advance uses measureText, while the width used for centering sums
                    // bound widths, so the two can differ slightly.
                    float textWidth = innerPaint.measureText(segment.name);
                    // The rect is in view coordinates, not in the translated canvas ones. Example:
                    // innerTextLeft 100, xOffset 50, spacing 20 and width 40 give a rect from 140
                    // to 200. If several segments are highlighted the last one wins, and the rect
                    // keeps its old value when none are.
                    if (segment instanceof HighlightedSegment) {
                        // Area of the highlighted segment, widened by half the spacing on each side.
                        float segmentLeft = innerTextLeft + xOffset;
                        float centeringAdjustment = spacing / 2.0f;
                        float highlightLeft = segmentLeft - centeringAdjustment;
                        if (highlightLeft < 0.0F) {
                            highlightLeft = 0.0F;
                        }
                        this.highlightRect.set(highlightLeft, 0.0F, segmentLeft + textWidth + centeringAdjustment, (float)canvas.getHeight());
                    }

                    xOffset += textWidth + spacing;
                }
            } finally {
                canvas.restoreToCount(innerSaveCount);
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size rounded up plus padding, at least the suggested minimum, then fitted to the
        // parent's measure specs.
        int expectedWidth = (int) Math.ceil(this.contentWidth) + this.getPaddingStart() + this.getPaddingEnd();
        int expectedHeight = (int) Math.ceil(this.contentHeight) + this.getPaddingTop() + this.getPaddingBottom();
        this.setMeasuredDimension(View.resolveSizeAndState(Math.max(expectedWidth, this.getSuggestedMinimumWidth()), widthMeasureSpec, 0), View.resolveSizeAndState(Math.max(expectedHeight, this.getSuggestedMinimumHeight()), heightMeasureSpec, 0));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Spacing depends on the view width, so each size change refits it.
        recomputeSpacing(w);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        // The gesture detector gets each event first; default handling runs only when the detector
        // does not consume it.
        handled = this.gestureDetector.onTouchEvent(event);
        if (!handled) handled = super.onTouchEvent(event);
        return handled;
    }

    /**
     * Metrics must be updated before the spacing is refitted; before layout the width is 0 and the
     * refit waits for onSizeChanged.
     */
    public final void setBackgroundText(String value) {
        this.backgroundText = value;
        this.updateTextMetrics();

        recomputeSpacing(getWidth());
    }

    public final void setInnerTextSegments(List<? extends NamedItem> value) {
        this.innerTextSegments = value;
        this.updateTextMetrics();

        recomputeSpacing(getWidth());
    }

    /**
     * The view is clickable while either click listener is set (checked again when either one
     * changes).
     */
    public final void setOnClockClickListener(View.OnClickListener listener) {
        this.onClockClickListener = listener;
        this.setClickable(this.outsideClockClickListener != null || this.onClockClickListener != null);
    }

    public final void setOnOutsideClockClickListener(View.OnClickListener listener) {
        this.outsideClockClickListener = listener;
        this.setClickable(this.outsideClockClickListener != null || this.onClockClickListener != null);
    }

    public final void updateShadows() {
        // Each paint gets the dark shadow when its color is dark and the light one otherwise, and
        // it is applied only when it differs from the last shadow used.
        TextShadow requiredBackgroundShadow = ColorUtils.of(this.backgroundPaint.getColor()).isDark() ? this.darkTextShadow : this.lightTextShadow;
        if (!Intrinsics.areEqual(requiredBackgroundShadow, this.backgroundShadow)) {
            ScopeProvider.applyShadow(this.backgroundPaint, requiredBackgroundShadow);
            this.backgroundShadow = requiredBackgroundShadow;
        }

        TextShadow requiredInnerShadow = ColorUtils.of(this.innerPaint.getColor()).isDark() ? this.darkTextShadow : this.lightTextShadow;
        if (!Intrinsics.areEqual(requiredInnerShadow, this.innerShadow)) {
            ScopeProvider.applyShadow(this.innerPaint, requiredInnerShadow);
            this.innerShadow = requiredInnerShadow;
        }

        // Redraws even when neither shadow changed.
        this.invalidate();
    }
}
