/*
 * Draws an icon on top of a colored badge shape. The base class gets the background color and path
 * and draws first. The wrapped drawable is then drawn centered inside it, sized to a fraction of
 * the badge width. Size and minimum-size queries are answered by the wrapped drawable, so the
 * badge reports the icon's own dimensions.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BadgedIcon extends BaseBadge {
    public static final UnusedMarker Companion = new UnusedMarker();
    public final Drawable drawable;
    public final float scale;

    public BadgedIcon(Drawable drawable, ColorPair colors, float f, Path path) {
        super(colors.background, path);
        this.drawable = drawable;
        this.scale = f;
        int i = colors.tint;
        // A zero tint means no tint is applied, so the drawable keeps its own colors.
        if (i != 0) {
            drawable.setTint(i);
        }
        // Copies this badge's visibility, state and level onto the wrapped drawable so the two
        // start in sync.
        drawable.setVisible(isVisible(), true);
        drawable.setState(getState());
        drawable.setLevel(getLevel());
        invalidateSelf();
    }

    @Override // app.launcher.BaseBadge, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        this.drawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override // app.launcher.BaseBadge, android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the side of the inner square. With bounds 110 wide and a scale of 0.5 this is 27.5,
        // so a center of (55, 55) gives the drawable the bounds (27, 27, 82, 82) after truncation.
        float width = (bounds.width() * this.scale) / 2.0f;
        this.drawable.setBounds((int) (this.centerX - width), (int) (this.centerY - width), (int) (this.centerX + width), (int) (this.centerY + width));
    }

    // Bit 4 of the mask selects the default scale, bit 8 the default path.
    public BadgedIcon(Drawable drawable, ColorPair colorPair, float f, Path path, int i) {
        this(drawable, colorPair, (i & 4) != 0 ? 0.54545456f : f, (i & 8) != 0 ? defaultPath() : path);
    }

    private static Path defaultPath() {
        ContactAction.Companion.getClass();
        return DefaultPathFactory.create();
    }
}
