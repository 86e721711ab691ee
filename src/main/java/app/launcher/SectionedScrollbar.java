/*
 * Draws a vertical strip of section markers, either text labels or tinted icons, along one side of
 * a view, with subclasses supplying the sections, metrics, scroll offset and touch handling.
 * Geometry is held in shared float fields that must be computed in order. updateLayout sets
 * thumbHeight, updateTextSize picks the text and icon sizes from it, and updateTrackRect derives
 * the row layout from both. drawSections then reads all of these, plus label widths from
 * sizeCache, on every frame.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class SectionedScrollbar {

    public static final ScrollbarDefaults Companion = new ScrollbarDefaults();

    /**
     * Interpolation weight for marker positions: 0 puts markers beside the bar, 1 centres them
     * inside it.
     */
    public float scaleFactor;
    public float topPadding;
    public float itemHeight;
    public float trackTop;
    public float textOffsetY;
    public float iconOffsetY;
    public float trackLength;
    public float viewWidth;
    public float iconInset;
    public float trackLeft;
    public float maxTrackHeight;
    public float iconSize;
    public float thumbHeight;

    public final View view;
    public final Context context;
    public final Resources resources;
    public final Paint paint;
    public final SectionSizeCache sizeCache;
    public final float scrollbarWidth;
    public RectF trackRect;
    public float textScale;

    /**
     * Fixed when the object is built. Each icon item keeps the flag it was tinted for, so a
     * mismatch triggers a reload.
     */
    public final boolean useDarkIcons;

    public SectionedScrollbar(FrameLayout frameLayout) {
        FrameLayout v = frameLayout;

        view = v;

        Context context = v.getContext();
        this.context = context;
        Resources resources = context.getResources();

        this.resources = resources;

        Paint paint = new Paint();
        paint.setColor(ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6));
        paint.setAntiAlias(true);

        int shadowColor = ThemeAttrs.resolveColor(context, R.attr.shadowColorOnWallpaper, null, 6);
        // A fully transparent shadow colour skips the shadow layer entirely.
        if (Color.alpha(shadowColor) > 0) {
            paint.setShadowLayer(
                    resources.getInteger(R.integer.shadow_radius),
                    0f,
                    resources.getInteger(R.integer.shadow_dy),
                    shadowColor
            );
        }

        this.paint = paint;

        sizeCache = new SectionSizeCache();

        scrollbarWidth = resources.getDimension(R.dimen.scrollbar_width);

        trackRect = new RectF();
        textScale = 1f;
        useDarkIcons = ThemeAttrs.isDarkTheme(context);
    }

    public final void updateLayout() {
        topPadding = getMetrics().topOffset;

        float recommendedTrackHeight = getTrackHeight() - getMetrics().bottomOffset;
        float minTrackHeight = topPadding;
        // The track height is never below topPadding, so maxScrollbarHeight below is never
        // negative and coerceIn gets a valid range.
        maxTrackHeight = (recommendedTrackHeight < minTrackHeight) ? minTrackHeight : recommendedTrackHeight;

        float sectionCount = getSections().size();
        int recommendedScrollbarHeight = MathKt.roundToInt(resources.getDimension(R.dimen.scrollbar_max_section_size) * sectionCount);
        int maxScrollbarHeight = (int) (maxTrackHeight - topPadding);
        // With a 40-pixel section size and 10 sections the wanted height is 400. If maxTrackHeight
        // is 1000 and topPadding 100, the range is 450 to 900, giving 450.
        thumbHeight = RangesKt.coerceIn(recommendedScrollbarHeight, maxScrollbarHeight / 2, maxScrollbarHeight);
    }

    public void drawSections(Canvas canvas) {
        Canvas canvas2 = canvas;
        if (!isVisible()) {
            return;
        }
        int sectionCount = getSections().size();
        if (sectionCount == 0) {
            return;
        }
        for (int index = 0; index < sectionCount; index++) {
            // This is the fraction of the list each row ends at: with 4 sections, index 0 gives
            // 0.25 and the last gives 1.0.
            float progress = (((float) index) + 1.0f) / ((float) sectionCount);
            SizeSpec content = getSections().get(index).content;
            if (content instanceof TextSection) {
                TextSection textSection = (TextSection) content;
                String text = textSection.text;
                SectionSizeCache sizeCache = this.sizeCache;
                float textWidth = 0;
                // A label missing from the cache is treated as width 0.
                Float cachedWidth = (Float) ((HashMap) sizeCache.sizes).get(textSection);
                if (cachedWidth != null) {
                    textWidth = cachedWidth;
                }
                float mediumTextOffset = scrollbarWidth;
                // With a bar width of 40, label width 20 and column width 60, this is 60. At
                // scaleFactor 1 the label starts at 10 instead, centred in the bar.
                float expandedOffset = mediumTextOffset + ((sizeCache.totalSize - textWidth) / 2.0f);
                // Moves the label between its expanded position and the centre of the bar
                float positionX = (((mediumTextOffset - textWidth) / 2.0f) - expandedOffset) * scaleFactor
                        + expandedOffset + trackLeft - getScrollOffset(progress);
                float positionY = (trackRect.top + (((float) index) * itemHeight)) + textOffsetY;
                // Subtracting the negative ascent turns the row's top offset into a baseline.
                canvas2.drawText(text, positionX, positionY - paint.ascent(), paint);
            } else if (content instanceof CategoryItem) {
                CategoryItem categoryItem = (CategoryItem) content;
                boolean needsReload = !Intrinsics.areEqual(categoryItem.cachedDarkIcons, useDarkIcons);
                if (needsReload) {
                    categoryItem.cachedDarkIcons = useDarkIcons;
                    Context con = context;
                    int iconColor = ThemeAttrs.resolveColor(con, R.attr.onWallpaperColor, null, 6);
                    int iconResId = categoryItem.iconResId;
                    Drawable tintedDrawable;
                    // A resource id of 0 yields a transparent drawable, so the row keeps its place
                    // but shows nothing.
                    if (iconResId != 0) {
                        tintedDrawable = ShadowDrawables.createShadowDrawable(InsetIcon.Companion,
                                DialogSections.tintDrawable(con.getDrawable(iconResId), iconColor), con);
                    } else {
                        tintedDrawable = new ColorDrawable(0);
                    }
                    categoryItem.icon = tintedDrawable;
                }
                Drawable iconDrawable = categoryItem.icon;
                // At scaleFactor 0 the icon sits just past the bar's width. At 1 it sits iconInset
                // in, centred.
                float positionX = (iconInset - scrollbarWidth) * scaleFactor + scrollbarWidth + trackLeft
                        - getScrollOffset(progress);
                float positionY = trackRect.top + (((float) index) * itemHeight) + iconOffsetY;
                iconDrawable.setBounds((int) positionX, (int) positionY, (int) (positionX + iconSize), (int) (positionY + iconSize));
                iconDrawable.draw(canvas2);
            } else {
                // Any section content that is neither text nor an icon item is rejected.
                throw new SwitchCaseException(content.toString());
            }
        }
    }

    public final void updateTextSize() {
        float textScale = this.textScale;
        float textSize = resources.getDimensionPixelSize(R.dimen.scrollbar_text_size);
        float fallbackTextSize = resources.getDimensionPixelSize(R.dimen.scrollbar_fallback_text_size);
        // Use the smaller text size when the labels would not fit into the bar
        if (!(thumbHeight >= getSections().size() * textSize * textScale)) {
            textSize = fallbackTextSize;
        }
        float currentTextSize = paint.getTextSize();
        float scaledTextSize = textSize * textScale;
        // An unchanged size keeps the cached label widths. iconSize depends only on the same
        // product, so it needs no update either.
        if (scaledTextSize == currentTextSize) {
            return;
        }
        paint.setTextSize(scaledTextSize);
        ((HashMap) sizeCache.sizes).clear();
        sizeCache.totalSize = 0f;
        iconSize = textSize * 1.2f * textScale;
    }

    public final void updateTrackRect() {
        // Returning early here also avoids dividing by a zero section count below.
        if (getSections().isEmpty()) {
            return;
        }
        ScrollMetrics metrics = getMetrics();
        float inset = LayoutFlags.useGestureInsets ? metrics.gestureInset : metrics.sideInset;
        int layoutDirection = view.getLayoutDirection();
        // In RTL layouts the bar hugs the left edge. Otherwise, with a view width of 1080, inset
        // 16 and bar width 40, it spans 1024 to 1064.
        float left = layoutDirection == View.LAYOUT_DIRECTION_RTL ? inset : viewWidth - inset - scrollbarWidth;
        float right = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? inset + scrollbarWidth : viewWidth - inset;
        RectF rect = new RectF(left, trackTop, right, trackTop + thumbHeight);
        trackRect = rect;
        trackLeft = rect.left;
        itemHeight = rect.height() / getSections().size();
        // Centres one line of text, from ascent to descent, within each row. This uses the paint's
        // current size, so it must run after updateTextSize.
        textOffsetY = (itemHeight - (paint.descent() - paint.ascent())) / 2;
        iconOffsetY = (itemHeight - iconSize) / 2.0f;
        iconInset = (scrollbarWidth - iconSize) / 2.0f;
    }

    public final float getThumbPosition(int index) {
        float safePadding = resources.getDimension(R.dimen.scrollbar_recommended_bottom_padding);
        // Each index step moves the start 1.1 pixels below topPadding.
        float touchSlopDrag = topPadding + ((float) index * 1.1f);
        float maxBottomPosition = getTrackHeight() - safePadding;
        if (maxBottomPosition > maxTrackHeight) {
            maxBottomPosition = maxTrackHeight;
        }
        float thumbBottomPosition;
        // Take topPadding 100, index 0, maxTrackHeight 1000 and thumbHeight 450. Then 550 fits,
        // and the else branch gives (100 + 1000 - 450) / 2 = 325.
        if ((touchSlopDrag + thumbHeight) > maxBottomPosition) {
            float thumbTop = maxBottomPosition - thumbHeight;
            if (thumbTop < topPadding) {
                thumbTop = topPadding;
            }
            float spaceAbove = thumbTop - topPadding;
            float spaceBelow = maxTrackHeight - (thumbTop + thumbHeight);
            // With thumbHeight 950, thumbTop clamps to 100 and spaceBelow is -50. Since 0 > -50,
            // 100 is returned.
            if (spaceAbove > spaceBelow) {
                return thumbTop;
            }
            thumbBottomPosition = topPadding + maxTrackHeight;
        } else {
            thumbBottomPosition = touchSlopDrag + maxBottomPosition;
        }
        return (thumbBottomPosition - thumbHeight) / 2;
    }

    public abstract ScrollMetrics getMetrics();

    /**
     * Receives the row's progress in (0, 1]. The result is subtracted from each marker's x.
     */
    public abstract float getScrollOffset(float position);

    public abstract void scrollToSection(int sectionIndex);

    public abstract boolean onTouchEvent(MotionEvent ev);

    public abstract boolean isVisible();

    /**
     * Called repeatedly during each draw and layout pass, so it should return a stable list.
     */
    public abstract List<SectionItem> getSections();

    public abstract int getTrackHeight();

    /**
     * Takes the width the scrollbar's view was laid out with.
     */
    public abstract void setViewportWidth(int width);

}
