/*
 * Applies each animation frame to one of several target kinds through a single listener class. The
 * type picks a case, which casts target to the matching kind and applies the animator's state as
 * dot progress, view or paint alpha, shader time, or a progress report. Each case then requests a
 * redraw where that kind needs one. An unknown type does nothing.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;

import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;

import java.util.ArrayList;

/**
 * The cases of AnimationUpdateListener that no caller constructs (its callers build types 0 and 8),
 * and the adapter constructor nothing calls, moved word for word into an inner class of the same
 * name. type picks the target kind, as there.
 */
public final class AnimationUpdateListenerOrphans
{
/**
 * A non-static inner class, so creating it needs an enclosing AnimationUpdateListenerOrphans
 * instance.
 */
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
    int i = 0;
    float f;
    switch (this.type)
    {
    case 1:
    {
      WaveView waveView = (WaveView)this.target;
      f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
      ArrayList dots = waveView.dots;
      int j = dots.size();
      while (i < j)
      {
        Object item = dots.get(i);
        i++;
        WaveDot dot = (WaveDot)item;
        dot.progress = f;
        dot.targetProgress = f;
        // Progress and targetProgress both take f, so no dot lags behind the shared value. The
        // interpolated field holds an eased copy from fixed Bezier control values.
        dot.interpolated = BezierInterpolator.interpolate(0.0F, 1.0f, 0.19F, 1.0f, f);
        dot.invalidateSelf();
      }
      waveView.postInvalidateOnAnimation();
      return;
    }
    case 2:
    {
      OverlayController controller = (FadingOverlayController)this.target;
      f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
      controller.view.setAlpha(f);
      return;
    }
    case 3:
    {
      LaurelGoldShaderView shaderView = (LaurelGoldShaderView)this.target;
      // play time is in milliseconds, the shader takes seconds
      float seconds = valueAnimator.getCurrentPlayTime() * 0.001F;
      shaderView.shader.setTime(seconds);
      shaderView.invalidate();
      return;
    }
    case 4:
    {
      StateDrawable drawable = (StateDrawable)this.target;
      ToggleMode mode = drawable.mode;
      // A null mode counts as AUTOMATIC. Only ENABLED repaints directly; any other mode reports
      // the drawable animator's own progress to its listener, when one is set.
      if (((mode == null) ? ToggleMode.AUTOMATIC : mode) == ToggleMode.ENABLED)
      {
        drawable.invalidateSelf();
      }
      else
      {
        ProgressListener listener = drawable.listener;
        if (listener != null)
          listener.onProgress(drawable.animator.getProgress());
      }
      return;
    }
    case 5:
    {
      FadingIndicator indicator = (FadingIndicator)this.target;
      f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
      // The 0..1 value is scaled to paint alpha 0..255 and truncated, so 0.5 gives 127.
      indicator.paint.setAlpha((int)(255.0F * f));
      indicator.alpha = f;
      return;
    }
    case 6:
    {
      View handle = (ScrollbarHandle)this.target;
      // This uses the animated fraction rather than the value, so alpha stays within 0..1 whatever
      // range the animator was given.
      handle.setAlpha(valueAnimator.getAnimatedFraction());
      return;
    }
    case 7:
      ((View)((ContainerHolder)((ParcelFileChannelAdapter)this.target).target).view.getParent()).invalidate();
      return;
    default:
      return;
    }
  }

  public AnimationUpdateListener(ParcelFileChannelAdapter adapter, View view)
  {
    this.type = 7;
    this.target = adapter;
  }
}
}
