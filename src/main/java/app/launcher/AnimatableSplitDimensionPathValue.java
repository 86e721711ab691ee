/*
 * Represents an animated point whose x and y each come from their own keyframed float value
 * instead of one shared keyframe list. The animation pairs the two per-axis animations.
 */
package app.launcher;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue xValue;
  public final AnimatableFloatValue yValue;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue xValue,
      AnimatableFloatValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override public final List<Keyframe<PointF>> getKeyframes() {
    // There is no single keyframe list to return here, because the two axes keep their keyframes
    // separately.
    throw new UnsupportedOperationException("Cannot call getKeyframes on"
        + " AnimatableSplitDimensionPathValue.");
  }

  @Override public final boolean isStatic() {
    // A point is static only when neither axis animates, so one moving axis makes the whole point
    // move.
    return xValue.isStatic() && yValue.isStatic();
  }

  @Override public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
  }
}
