package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The icon of a dialog or settings row, given as a drawable resource; with a tint colour the
 * drawable is tinted, else it keeps its own colours.
 */
public class IconSpec {
    public final int resId;
    public final Integer tint;

    public IconSpec(int resId, Integer tint) {
        this.resId = resId;
        this.tint = tint;
    }

    public final Drawable load(Context context) {
        Drawable drawable = context.getDrawable(this.resId).mutate();
        if (this.tint != null) {
            drawable.setTint(this.tint);
        }
        return drawable;
    }
}
