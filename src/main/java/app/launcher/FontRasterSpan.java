/*
 * Renders one glyph from a shared atlas as a replacement span, sized to match the surrounding
 * text. getSize takes the line height from the paint's font metrics, scales the glyph's stored
 * height to it, and saves the scaled width in spanWidth. draw then uses that width for an optional
 * background fill before drawing the glyph's characters with the atlas typeface. draw depends on
 * getSize having run first, because spanWidth stays -1 until then.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class FontRasterSpan extends ReplacementSpan {

    /**
     * Reused scratch metrics filled by getSize on every call, so that measuring allocates nothing.
     */
    public final Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
    public final GlyphRasterizer rasterizer;

    /**
     * Ratio of the line height to the glyph's stored height, recomputed by each getSize call.
     */
    public float scale = 1;
    public short spanWidth = -1;
    /**
     * Created on first need in draw and reused for later calls, then reset from the incoming paint
     * each time.
     */
    public TextPaint textPaint;

    public FontRasterSpan(GlyphRasterizer rasterizer) {
        super();
        NullChecks.checkNotNull("rasterizer cannot be null", rasterizer);
        this.rasterizer = rasterizer;
    }

    // ReplacementSpan overrides

    @Override
    public final int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fontMetricsInt
    ) {
        Paint.FontMetricsInt fm = metrics;
        paint.getFontMetricsInt(fm);

        // With ascent -20 and descent 5 this gives 25 pixels, the full height the glyph is
        // stretched to.
        float textHeight = Math.abs(fm.descent - fm.ascent) * 1f;

        // Field 14 of the font table holds the glyph height, field 12 its width
        FontTable heightTable = rasterizer.getFontTable();
        int heightOffset = heightTable.fieldOffset(14);
        // A field offset of 0 makes the stored value 0. Otherwise the short is read at the table's
        // position plus the field offset.
        scale = textHeight / (heightOffset != 0
                ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position) : (short) 0);

        FontTable heightTable1 = rasterizer.getFontTable();
        int heightOffset1 = heightTable1.fieldOffset(14);
        if (heightOffset1 != 0) {
            ((ByteBuffer) heightTable1.buffer).getShort(heightOffset1 + heightTable1.position);
        }

        FontTable widthTable = rasterizer.getFontTable();
        int widthOffset = widthTable.fieldOffset(12);
        // With scale 0.25 and a stored width of 120 this gives 30. The fraction is truncated, then
        // narrowed to short.
        spanWidth = (short) (int) ((widthOffset != 0
                ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : (short) 0) * scale);

        // Android passes null when it wants only the width. Otherwise the line metrics are copied
        // so the span does not change the line's height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fm.ascent;
            fontMetricsInt.descent = fm.descent;
            fontMetricsInt.top = fm.top;
            fontMetricsInt.bottom = fm.bottom;
        }
        return spanWidth;
    }

    @Override
    public final void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        TextPaint drawPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] spans =
                    ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // A merged paint is built only when spans other than this one cover the range. A lone
            // self-match needs no merging.
            if ((spans.length != 0) && ((spans.length != 1) || (spans[0] != this))) {
                if (textPaint == null) {
                    textPaint = new TextPaint();
                }
                TextPaint tp = textPaint;
                // Starts from the incoming paint, then lets every covering style apply its colour
                // and other state in array order.
                tp.set(paint);
                for (CharacterStyle span : spans) {
                    span.updateDrawState(tp);
                }
                drawPaint = tp;
            } else if (paint instanceof TextPaint) {
                drawPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            drawPaint = (TextPaint) paint;
        }

        Paint activePaint = drawPaint;
        // A non-TextPaint input leaves drawPaint null, so no background is drawn in that case.
        if ((activePaint != null) && drawPaint.bgColor != 0) {
            float right = x + spanWidth;
            // The colour and style are saved and later restored, because activePaint may be the
            // caller's own paint and the glyph must draw in its original colour.
            int savedColor = activePaint.getColor();
            Paint.Style savedStyle = activePaint.getStyle();

            activePaint.setColor(drawPaint.bgColor);
            activePaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, activePaint);

            activePaint.setStyle(savedStyle);
            activePaint.setColor(savedColor);
        }

        InputFilterPolicy.get();

        float drawX = x;
        int drawY = y;

        // Falls back to the plain input paint when no TextPaint was available.
        if (activePaint == null) activePaint = paint;

        GlyphAtlas atlas = rasterizer.atlas;

        // Save original typeface
        Typeface originalTypeface = activePaint.getTypeface();
        Typeface atlasTypeface = (Typeface) atlas.typeface;

        // Apply atlas typeface temporarily
        activePaint.setTypeface(atlasTypeface);

        // Draw the glyph
        char[] glyphBuf = (char[]) atlas.chars;
        int glyphIndex = rasterizer.glyphIndex;
        // Each glyph takes two consecutive chars in the atlas buffer, so glyph 3 draws chars 6 and
        // 7.
        canvas.drawText(glyphBuf, glyphIndex * 2, 2, drawX, drawY, activePaint);

        // Restore to original typeface
        activePaint.setTypeface(originalTypeface);
    }
}
