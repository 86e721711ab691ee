package app.launcher;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
  public final AnimatableFloatValue xValue;
  public final AnimatableFloatValue yValue;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue xValue,
      AnimatableFloatValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  /**
   * X and y are animated as two separate values, so there is no single keyframe list to return;
   * callers must read xValue and yValue instead.
   */
  @Override public final List getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on"
        + " AnimatableSplitDimensionPathValue.");
  }

  @Override public final boolean isStatic() {
    // Static only when both axes are static; one moving axis makes the whole point animate.
    return xValue.isStatic() && yValue.isStatic();
  }

  @Override public final ValueAnimation createValue() {
    return new CombinedValueAnimation(xValue.createValue(), yValue.createValue());
  }
}
