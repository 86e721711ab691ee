/*
 * Computes a float animation value between a keyframe's start and end at a given progress. A
 * bounds evaluator, when set, may supply the value; otherwise, or when it returns null, the boxed
 * ends are unboxed once into the keyframe's cache fields and interpolated linearly.
 * getCurrentValue applies this to the provider's current keyframe and progress.
 */
package app.launcher;

import java.util.List;
import com.airbnb.lottie.utils.MiscUtils;

/** Linearly interpolates between keyframe values. */
public final class FloatKeyframeEvaluator extends KeyframeEvaluator {

  @Override
  public final Object getValue(Keyframe keyframe, float progress) {
    return evaluateFloat(keyframe, progress);
  }

  public final float evaluateFloat(Keyframe keyframe, float progress) {
    Object value = keyframe.startValue;
    Object value2 = keyframe.endValue;
    // Both ends must be set; a keyframe missing either throws before any cache field is touched.
    if (value == null || value2 == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    if (boundsEvaluator != null) {
      Float boundedValue =
          (Float) boundsEvaluator.updateBounds(
              keyframe.startFrame,
              keyframe.endFrame,
              (Float) value,
              (Float) value2,
              progress,
              getProgress(),
              bounds);
      if (boundedValue != null) {
        return boundedValue;
      }
    }
    // -3.9876458E06F marks a value that has not been cached yet
    if (keyframe.cachedStart == -3.9876458E06F) {
      keyframe.cachedStart = ((Float) value).floatValue();
    }
    float startValue = keyframe.cachedStart;
    if (keyframe.cachedEnd == -3.9876458E06F) {
      keyframe.cachedEnd = ((Float) value2).floatValue();
    }
    float endValue = keyframe.cachedEnd;
    // lerp gives start + progress * (end - start): start 2, end 6, progress 0.25 gives 3, and
    // progress outside 0 to 1 extrapolates.
    return MiscUtils.lerp(startValue, endValue, progress);
  }

  public final float getCurrentValue() {
    return evaluateFloat(keyframeProvider.getCurrentKeyframe(), getCurrentProgress());
  }

  public FloatKeyframeEvaluator(List list) {
    super(list);
  }
}
