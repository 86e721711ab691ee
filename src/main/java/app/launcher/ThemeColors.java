/*
 * Picks the color pair for a button either from the theme palette or from fixed theme values.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;

public final class ThemeColors {
    public static ColorPair createColors(ButtonItem buttonItem, ColorPalette colorPalette,
            Context context) {
        // With custom colors the pair is onPrimary then primary; otherwise it is white then the
        // primaryColorAgainstWhite theme attribute, in the same argument order.
        return buttonItem.useCustomColors ? new ColorPair(
                colorPalette.onPrimary, colorPalette.primary) : new ColorPair(
                ColorResolver.resolveColor(context, R.color.white),
                ThemeAttrs.resolveColor(context, R.attr.primaryColorAgainstWhite, null, 6));
    }
}
