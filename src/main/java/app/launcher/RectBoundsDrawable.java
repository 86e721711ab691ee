/*
 * Shape drawable state that also carries a rectangle. newDrawable builds a drawable bridged to
 * this state and invalidates it so that it redraws.
 */
package app.launcher;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class RectBoundsDrawable extends BaseDrawable {
   public final RectF bounds;

   public RectBoundsDrawable(ShapeAppearanceModel state, RectF bounds) {
      super(state);
      this.bounds = bounds;
   }

   public RectBoundsDrawable(RectBoundsDrawable other) {
      super(other);
      // The copy shares the same RectF object rather than duplicating it, so a change made through
      // either one is seen by both.
      this.bounds = other.bounds;
   }

   @Override
   public final Drawable newDrawable() {
      DrawableBridge drawable = new DrawableBridge(this);
      drawable.owner = this;
      drawable.invalidateSelf();
      return drawable;
   }
}
