/*
 * Shared drawable state holding the bitmap, paint, shape, dither, tint and filter settings that
 * TintedDrawable instances are built from. Both newDrawable variants build a TintedDrawable over
 * this same state object and ignore the Resources argument.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingFlags;
    public int changingConfigs;
    public Bitmap bitmap;
    public PorterDuff.Mode filterMode;
    public boolean mutated;
    public Paint paint;
    public ShapeState shapeState;
    public boolean dither;
    public ColorStateList tintList;
    public boolean needSrcInTint;
    public ColorStateList tintListCopy;
    public PorterDuff.Mode tintMode;

    /**
     * Reports changingFlags; the separate changingConfigs field is not used here.
     */
    @Override
    public int getChangingConfigurations() {
        return this.changingFlags;
    }

    @Override
    public final Drawable newDrawable() {
        return new TintedDrawable(this);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new TintedDrawable(this);
    }
}
