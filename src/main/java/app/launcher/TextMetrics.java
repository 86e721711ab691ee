/*
 * Measures a paint's digits for numeric text. measureDigits stores the tight bounds of the digits
 * plus the colon and the widest single-digit width. getBaselineOffset reads those bounds, so
 * measureDigits must run first.
 */
package app.launcher;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextMetrics {
    public static final TextMetricsCompanion Companion = new TextMetricsCompanion();
    public float maxDigitWidth;
    public final Rect digitBounds = new Rect();

    public final void measureDigits(Paint paint) {
        paint.getTextBounds("1234567890:", 0, 11, this.digitBounds);
        float[] widths = new float[10];
        paint.getTextWidths("1234567890", widths);
        // Starts from the width of "1" and keeps the largest of the ten.
        float newMax = widths[0];

        for (int i = 1; i < 10; ++i) {
            newMax = Math.max(newMax, widths[i]);
        }

        this.maxDigitWidth = newMax;
    }

    // Offset from the vertical centre of the digits to their baseline
    public final int getBaselineOffset() {
        return this.digitBounds.height() / 2 - this.digitBounds.bottom;
    }
}
