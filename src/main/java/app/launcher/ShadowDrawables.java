/*
 * Builds InsetIcon shadows around a drawable. The shadow's radius and x and y offsets come from
 * integer resources, and its colour and scale come from the caller or, in the convenience path,
 * from the theme.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;

public final class ShadowDrawables implements InsetIconCompanion {
    public static InsetIcon buildShadow(Drawable drawable, Context context, float scale, int color) {
        Resources resources = context.getResources();
        int radius = resources.getInteger(R.integer.shadow_radius);
        int dx = resources.getInteger(R.integer.shadow_dx);
        int dy = resources.getInteger(R.integer.shadow_dy);
        // getClass() is only a null check on the companion before the static reducedEffects flag
        // is read.
        LauncherApplication.Companion.getClass();
        // The final flag is true unless the application's reducedEffects is set, so that setting
        // switches this option off for every shadow built here.
        return new InsetIcon(drawable, radius, dx, dy, color, scale, !LauncherApplication.reducedEffects);
    }

    public static InsetIcon createShadowDrawable(ShadowDrawables shadowDrawables, Drawable drawable, Context context) {
        shadowDrawables.getClass();
        // The convenience path fixes scale at 1.0 and resolves shadowColorOnWallpaper from the
        // theme; the shadowDrawables argument is only null-checked.
        return buildShadow(drawable, context, 1.0f, ThemeAttrs.resolveColor(context, R.attr.shadowColorOnWallpaper, null, 6));
    }
}
