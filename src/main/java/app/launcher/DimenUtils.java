/*
 * Reads dimension resources through the context's Resources: getCornerRadius gives an unrounded
 * float in pixels, getPaddingSize a whole-pixel size.
 */
package app.launcher;

import android.content.Context;

/**
 * Dimension lookups for drawn shapes.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static float getCornerRadius(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static int getPaddingSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
