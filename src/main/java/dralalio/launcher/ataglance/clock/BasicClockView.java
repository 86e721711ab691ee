/*
 * Draws a single line of text, such as clock digits, with one TextPaint that every setter and the
 * draw path share. Height comes from the digitBounds that TextMetrics.measureDigits fills from the
 * paint, not from the current text, so it stays the same when the digits change. Width comes from
 * measureContent, which widens the measured advance by the glyphs' side bearings. Setters return
 * early when the value is unchanged. Size and typeface changes go through invalidateDigits, which
 * remeasures before requesting layout. Colour changes go through applyShadow, which picks a shadow
 * by how dark the colour is.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.launcher.TextMetrics;
import app.launcher.ColorUtils;
import app.launcher.ScopeProvider;
import app.launcher.ColorResolver;
import app.launcher.TextShadow;

import dralalio.launcher.R;
import kotlin.jvm.internal.Intrinsics;

public final class BasicClockView extends View {

    public final TextPaint textPaint;
    public final TextMetrics textMetrics;
    public TextShadow appliedShadow;
    public TextShadow lightShadow;
    public final TextShadow darkShadow;
    public CharSequence text = "";
    public float ascent, textWidth, leftOffset;
    public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    public final Rect bounds = new Rect();

    /**
     * Starts with black text at 48 scaled pixels. The light-text shadow is read from resources
     * unless the shadow colour resolves to transparent, in which case TextShadow.NONE is used. The
     * closing invalidateDigits sets ascent and textWidth before the first measure.
     */
    public BasicClockView(final Context context,
                          final AttributeSet attrs) {
        super(context, attrs, 0);
        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setSubpixelText(true);
        tp.density = getResources().getDisplayMetrics().density;
        this.textPaint = tp;
        this.textMetrics = new TextMetrics();
        final TextShadow noShadow = TextShadow.NONE;
        // All three shadow fields start as NONE, so applyShadow skips reapplying until the chosen
        // shadow differs from NONE.
        this.darkShadow = this.appliedShadow = this.lightShadow = noShadow;
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 48f);
        textPaint.setColor(Color.BLACK);
        int shadowColor = ColorResolver.resolveColor(context, R.color.shadow);
        setLightClockTextShadow(shadowColor == Color.TRANSPARENT ? noShadow : new TextShadow(
            getResources().getInteger(R.integer.shadow_radius),
            getResources().getInteger(R.integer.shadow_dx),
            getResources().getInteger(R.integer.shadow_dy),
            shadowColor));
        invalidateDigits();
    }

    public CharSequence getText() {
        return text;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public float getTextSizePixels() {
        return textPaint.getTextSize();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    private void setLightClockTextShadow(final TextShadow shadow) {
        lightShadow = shadow;
        applyShadow();
    }

    /**
     * Adds any ink that falls outside the advance. Example: measureText 100, bounds.left 3 and
     * bounds.right 105 give leftOffset -3 and textWidth 100 - 3 + 5 + 0.5 = 102.5. Negative
     * bearings are clamped to 0, so leftOffset is never positive.
     */
    public void measureContent() {
        if (text.length() == 0) {
            textWidth = leftOffset = 0f;
            return;
        }
        String str = text.toString();
        TextPaint tp = textPaint;
        textWidth = tp.measureText(str);
        tp.getTextBounds(str, 0, str.length(), bounds);
        final float leftSideBearing = Math.max(0f, bounds.left);
        int b = bounds.right;
        final float rightSideBearing = Math.max(0f, b - textWidth);
        leftOffset = -leftSideBearing;
        textWidth = textWidth - leftSideBearing + rightSideBearing + 0.5f;
    }

    /**
     * Digit metrics set the height and ascent, so they must be remeasured before measureContent,
     * layout and redraw.
     */
    public void invalidateDigits() {
        TextMetrics tm = textMetrics;
        tm.measureDigits(textPaint);
        ascent = -tm.digitBounds.top;
        measureContent();
        requestLayout();
        invalidate();
    }

    /**
     * Uses the same vertical placement as onDraw, but from the measured height, so parents that
     * align baselines match the drawn text. Example: measured height 100, no padding, digit height
     * 40 and centred gives space 60, offset 30, and with ascent 38 a baseline of 68.
     */
    @Override
    public int getBaseline() {
        final TextMetrics tm = textMetrics;
        final float contentheight = tm.digitBounds.height();
        final float space = Math.max(0f, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - contentheight);
        final float innerOffsetY = switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP -> 0f;
            case Gravity.CENTER_VERTICAL -> space / 2f;
            case Gravity.BOTTOM -> space;
            default -> space / 2f;
        };
        final float offsetY = getPaddingTop() + innerOffsetY;
        return (int) (offsetY + ascent);
    }

    /**
     * Dark text gets darkShadow and any other colour gets lightShadow. The equality check avoids
     * reapplying the shadow and redrawing when the choice is unchanged.
     */
    public void applyShadow() {
        TextPaint tp = textPaint;
        final TextShadow shadow = ColorUtils.of(tp.getColor()).isDark() ?
            darkShadow :
            lightShadow;
        if (Intrinsics.areEqual(shadow, appliedShadow))
            return;
        appliedShadow = shadow;
        ScopeProvider.applyShadow(tp, shadow);
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Nothing to draw
        if (text.length() == 0)
            return;
        float x = getPaddingLeft();
        float propagatedWidth = getWidth() - getPaddingRight();
        float y = getPaddingTop();
        float propagatedHeight = getHeight() - getPaddingBottom() - y;
        // Compute layout
        final float space = Math.max(0f, propagatedWidth - x - textWidth);
        final float contentheight = Math.max(0f, propagatedHeight - textMetrics.digitBounds.height());
        final float offsetX = switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT, Gravity.START -> 0f;
            case Gravity.CENTER_HORIZONTAL -> space / 2f;
            case Gravity.RIGHT, Gravity.END -> space;
            default -> space / 2f;
        };
        final float offsetY = switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP -> 0f;
            case Gravity.CENTER_VERTICAL -> contentheight / 2f;
            case Gravity.BOTTOM -> contentheight;
            default -> contentheight / 2f;
        };
        // Adding leftOffset shifts the pen left by the left side bearing, so the ink starts where
        // the gravity offset puts it.
        x = x + offsetX + leftOffset;
        // START and END pass the mask as LEFT and RIGHT: in a right-to-left layout they are the right and left edges.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL && (getGravity() & Gravity.RELATIVE_LAYOUT_DIRECTION) != 0)
            x += space - 2f * offsetX;
        y = y + offsetY + ascent;
        // Draw
        final String str = text.toString();
        canvas.drawText(str, x, y, textPaint);
    }

    /**
     * Refreshes the digit metrics on each pass. The width relies on textWidth from the last
     * measureContent, and resolveSize lets the parent's spec override both sizes.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec,
                          final int heightMeasureSpec) {
        TextMetrics tm = textMetrics;
        tm.measureDigits(textPaint);
        ascent = -tm.digitBounds.top;
        int width = (int) (float) Math.ceil(getPaddingLeft() + textWidth + getPaddingRight());
        int height = getPaddingTop() + tm.digitBounds.height() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec));
    }

    /**
     * Gravity only moves the text inside the view, so a redraw is enough and no layout is
     * requested.
     */
    public void setGravity(final int gravity) {
        if (this.gravity == gravity)
            return;
        this.gravity = gravity;
        invalidate();
    }

    /**
     * The width depends on the text, so the content is remeasured and layout is requested. The
     * height does not depend on the text.
     */
    public void setText(final CharSequence text) {
        if (text.equals(this.text))
            return;
        this.text = text;
        measureContent();
        requestLayout();
        invalidate();
    }

    /**
     * Colour does not change any size. applyShadow runs so the shadow follows the new darkness.
     */
    public void setTextColor(final int textColor) {
        TextPaint tp = textPaint;
        if (tp.getColor() == textColor)
            return;
        tp.setColor(textColor);
        applyShadow();
        invalidate();
    }

    public void setTextSizePixels(final float textSizePixels) {
        TextPaint tp = textPaint;
        if (tp.getTextSize() == textSizePixels)
            return;
        tp.setTextSize(textSizePixels);
        invalidateDigits();
    }

    public void setTypeface(final Typeface typeface) {
        TextPaint tp = textPaint;
        if (Intrinsics.areEqual(tp.getTypeface(), typeface))
            return;
        tp.setTypeface(typeface);
        invalidateDigits();
    }



}
