package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A round colour swatch: a circle of the fill colour centered in the bounds, its radius the given
 * fraction of half the shorter side. Subclasses draw on top of it around centerX and centerY.
 */
public class SwatchDrawable extends Drawable {

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final float radiusFraction;
  public float centerX;
  public float centerY;
  public float radius;

  public SwatchDrawable(int fillColor, float radiusFraction) {
    this.radiusFraction = radiusFraction;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(fillColor);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawCircle(centerX, centerY, radius, paint);
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    centerX = bounds.exactCenterX();
    centerY = bounds.exactCenterY();
    radius = Math.min(bounds.width(), bounds.height()) / 2f * radiusFraction;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
