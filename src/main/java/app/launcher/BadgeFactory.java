/*
 * Builds a person's badge from their name and a base color, or returns null when the name is null
 * or empty. When z is set, the color's first HSL channel is shifted by an amount taken from a hash
 * of the person, so different people get different tints. The text color comes from a contrast
 * search against the final color. A letter initial becomes a text badge; anything else gets a
 * user-circle icon drawable.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import kotlin.text.StringsKt;

public final class BadgeFactory {
    public static BaseBadge createBadge(Context context, PersonInfo personInfo, int i, boolean z) {
        CharSequence charSequence = personInfo.name;
        BaseBadge badge = null;
        if (!(charSequence == null || charSequence.length() == 0)) {
            CharSequence charSequence2 = personInfo.uri;
            // The hash uses the uri when present, else the name, so one person always gets the
            // same shift.
            int hashCode = (charSequence2 == null ? charSequence : charSequence2).hashCode();
            if (z) {
                // Shift the color per person, pushed away from very dark and very light values
                double m = ColorMath.luminance(i);
                // Math.abs(hash) % 8 gives 0..7, so the base term runs from -0.5 to 1.25, or -10
                // to 25 after scaling. For example, a remainder of 6 with luminance 0.5 gives (1.5
                // - 0.5) * 20 = 20. With luminance 0 it gives (1.0 + 0.1) * 20 = 22.
                int abs = (int) (((((Math.abs(hashCode) % 8) / 4.0f) - 0.5f) + ((float) Math.max(0.1f - m, 0.0d)) + (-((float) Math.max(0.1f - (1.0d - m), 0.0d)))) * 20.0f);
                double[] hsl = new double[] {0.0d, 0.0d, 0.0d};
                ColorMath.toHsl(i, hsl);
                if (hsl[0] >= 4.0d) {
                    hsl[0] = Math.max(0.0d, hsl[0] - abs);
                } else {
                    hsl[0] = Math.min(100.0d, hsl[0] + abs);
                }
                i = ColorMath.toRgb(hsl[0], hsl[1], hsl[2]);
            }
            int findContrastColor = ColorContrast.findContrastColor(-1, i, 1, true, 2.0d);
            Character firstLetter = StringsKt.firstOrNull(charSequence);
            ColorPair colorPair = new ColorPair(findContrastColor, i);
            // Digits, symbols and other non-letter first characters fall back to the icon badge.
            if (firstLetter != null && Character.isLetter(firstLetter.charValue())) {
                badge = new RenderStyle(String.valueOf(firstLetter.charValue()), colorPair, null, 60);
            } else {
                Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_user_circled);
                badge = new BadgedIcon(drawable, colorPair, 0.0f, null, 12);
            }
        }
        return badge;
    }
}
