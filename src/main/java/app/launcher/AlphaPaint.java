/*
 * Paint subclass whose behaviour is picked by the final variant number. Variant 0 routes alpha
 * changes through AlphaUtils.clampAlpha and ignores text locale changes, while any other variant
 * passes both calls straight to Paint. The constructor taking a PorterDuff mode passes flag value
 * 1 (Paint.ANTI_ALIAS_FLAG) to Paint, leaves the variant at 0 and installs a PorterDuffXfermode
 * for that mode.
 */
package app.launcher;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaPaint extends Paint {
    public final int variant;

    // The superclass constructor already calls the overridden setters, which see variant 0 until it is set.
    public AlphaPaint() {
        super();
        variant = 0;
    }

    public AlphaPaint(int flags, int variant) {
        super(flags);
        this.variant = variant;
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super(1);
        variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private final void applyLocales(LocaleList localeList) {
    }

    @Override
    public void setAlpha(int alpha) {
        switch (variant) {
            case 0:
                // Before API 30 the alpha is written into the color directly.
                if (Build.VERSION.SDK_INT < 30) {
                    int color = getColor();
                    // Keeps the low 24 RGB bits and puts the clamped alpha in the top byte; if
                    // clampAlpha yields 0x80, color 0xFF112233 becomes 0x80112233.
                    setColor(AlphaUtils.clampAlpha(alpha) << 24 | color & 0xffffff);
                } else {
                    super.setAlpha(AlphaUtils.clampAlpha(alpha));
                }
                return;
            default:
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (variant) {
            // Variant 0 drops the locale list entirely, so the paint keeps whatever text locales
            // it already had.
            case 0:
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }
}
