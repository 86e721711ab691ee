/*
 * Passes each ValueAnimator update to a target chosen by the integer type. Type 0 hands the
 * animator to BackgroundTintView's tint update handler. Any other type treats the target as a
 * WallpaperCropView: it applies the animated Float as its scale, then clamps the view's offset
 * point into its pan bounds.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.theming.wallpapers.WallpaperCropView;
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;

import java.util.ArrayList;

/** Forwards animator updates to one of several kinds of target, selected by {@link #type}. */
public final class AnimationUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final int type;

  public final Object target;

  public AnimationUpdateListener(int type, Object target)
  {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator)
  {
    float f;
    // Only 0 has its own case, so every other type takes the crop-view path, and the target must
    // match the cast for that path.
    switch (this.type)
    {
    case 0:
      BackgroundTintView.onTintAnimationUpdate((BackgroundTintView)this.target, valueAnimator);
      return;
    default:
    {
      WallpaperCropView cropView = (WallpaperCropView)this.target;
      WallpaperCropView.applyScale(cropView, (Float)valueAnimator.getAnimatedValue(), false);
      PointF center = cropView.offset;
      RectF bounds = cropView.panBounds;
      // Runs after applyScale, so the offset is clamped against panBounds as they stand after the
      // new scale.
      center.x = RangeUtils.clamp(center.x, bounds.left, bounds.right);
      center.y = RangeUtils.clamp(center.y, bounds.top, bounds.bottom);
      return;
    }
    }
  }
}
