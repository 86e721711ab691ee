package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * InsetIcon's companion (ShadowDrawables) under the name MusicNoteIcon gives it; its shadow
 * builder is ShadowDrawables'.
 */
public interface InsetIconCompanion {
    static InsetIcon buildShadow(Drawable drawable, Context context, float scale, int color) {
        return ShadowDrawables.buildShadow(drawable, context, scale, color);
    }
}
