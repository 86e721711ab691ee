/*
 * Draws the swatch fill, then the tinted inner drawable on top. Sizes are tied through the scale
 * ratio in both directions: bounds shrink by scale for the inner drawable, and reported sizes grow
 * by 1/scale.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A swatch with a tinted drawable centered on it, the drawable sized as a ratio of the bounds.
 */
public final class ScaledDrawable extends SwatchDrawable {

  public final Drawable drawable;
  public final float scale;

  public ScaledDrawable(Drawable drawable, ColorPair colors, float scale) {
    super(colors.fillColor, 1f);

    this.drawable = drawable;
    this.scale = scale;

    drawable.setTint(colors.tintColor);
    // Copies this drawable's visibility, state and level to the inner drawable so that both start
    // in sync.
    drawable.setVisible(isVisible(), true);
    drawable.setState(getState());
    drawable.setLevel(getLevel());

    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    drawable.draw(canvas);
  }

  @Override
  public int getIntrinsicHeight() {
    int h = drawable.getIntrinsicHeight();
    // Inverse of onBoundsChange: a 24px drawable with scale 0.5 asks for 48px. Non-positive sizes,
    // such as -1 for no intrinsic size, pass through unchanged.
    return (h > 0) ? ((int) (h / scale)) : (h);
  }

  @Override
  public int getIntrinsicWidth() {
    int w = drawable.getIntrinsicWidth();
    return (w > 0) ? ((int) (w / scale)) : (w);
  }

  @Override
  public int getMinimumHeight() {
    int h = drawable.getMinimumHeight();
    // Unlike the intrinsic size, a non-positive minimum becomes 0.
    return (h > 0) ? ((int) (h / scale)) : 0;
  }

  @Override
  public int getMinimumWidth() {
    int w = drawable.getMinimumWidth();
    return (w > 0) ? ((int) (w / scale)) : 0;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    // With 100x80 bounds and scale 0.6, the inner drawable gets 60x48 around the inherited centerX
    // and centerY.
    float halfWidth = ((bounds.width() * scale) / 2f);
    float halfHeight = ((bounds.height() * scale) / 2f);
    drawable.setBounds(
        (int) (centerX - halfWidth),
        (int) (centerY - halfHeight),
        (int) (centerX + halfWidth),
        (int) (centerY + halfHeight));
  }
}
