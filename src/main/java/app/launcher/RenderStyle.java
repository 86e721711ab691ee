package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * A letter badge: the badge shape filled with the pair's background colour and a short text (a
 * person's initial) centred on it in the pair's tint.
 */
public final class RenderStyle extends BaseBadge {
    /** The text height as a part of the badge height, as the icon badges scale their glyphs (60 of 110). */
    public static final float DEFAULT_TEXT_SCALE = 0.54545456f;

    public final String text;
    public final float textScale;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RenderStyle(String text, ColorPair colors, float textScale, Path path) {
        super(colors.background, path);
        this.text = text;
        this.textScale = textScale;
        textPaint.setColor(colors.tint);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Bit 4 of the mask selects the default shape (a circle) instead of path; the text scale is
     * always the default one.
     */
    public RenderStyle(String text, ColorPair colors, Path path, int mask) {
        this(text, colors, DEFAULT_TEXT_SCALE, (mask & 4) != 0 ? DefaultPathFactory.create() : path);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The baseline sits so that the glyph box is centred vertically on the badge.
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2.0f;
        canvas.drawText(text, centerX, baseline, textPaint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        textPaint.setTextSize(bounds.height() * textScale);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        super.setAlpha(alpha);
    }
}
