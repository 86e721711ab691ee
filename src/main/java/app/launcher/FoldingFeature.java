/*
 * Holds a fold's bounds, hardware type and posture state. The constructor rejects empty bounds and
 * bounds that touch neither the top nor the left window edge. Equality, hashing and text form all
 * use these three fields.
 */
package app.launcher;

import androidx.window.core.Bounds;
import androidx.window.layout.HardwareFoldingFeature;

import kotlin.jvm.internal.Intrinsics;

public final class FoldingFeature
{
  public final Bounds bounds;
  public final HardwareFoldingFeature.Type type;
  public final androidx.window.layout.FoldingFeature.State state;

  public FoldingFeature(Bounds bounds, HardwareFoldingFeature.Type type, androidx.window.layout.FoldingFeature.State state) {
    super();
    int top = bounds.getTop();
    this.bounds = bounds;
    this.type = type;
    this.state = state;
    Bounds box = this.bounds;
    // Rejects only when width and height are both zero. A line with zero width, such as
    // left=right=500, top=0, bottom=2000, passes.
    if ((box.getRight() - box.getLeft() == 0 ? box.getBottom() - top == 0 : false)) {
      throw new IllegalArgumentException("Bounds must be non zero");
    } else {
      // Throws only when left and top are both nonzero. Bounds (0, 900, 1080, 960) pass because
      // left is 0, while (10, 900, 1080, 960) fail.
      if (this.bounds.getLeft() != 0) {
         if (top != 0) {
          throw new IllegalArgumentException("Bounding rectangle must start at the top or left window edge for folding features");
        }
      }

    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      // A null argument gives a null class here, so equals(null) returns false.
      Class otherClass = other != null ? other.getClass() : null;
      Class ownClass = FoldingFeature.class;
      if (!ownClass.equals(otherClass)) {
        return false;
      } else {
        FoldingFeature feature = (FoldingFeature)other;
        if (!Intrinsics.areEqual(this.bounds, feature.bounds)) {
          return false;
        } else if (!Intrinsics.areEqual(this.type, feature.type)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.state, feature.state);
        }
      }
    }
  }

  @Override
  public final int hashCode() {
    // Combines the three fields that equals compares, using multiplier 31, so equal features hash
    // alike.
    int hash = this.bounds.hashCode();
    hash = hash * 31 + this.type.hashCode();
    return hash * 31 + this.state.hashCode();
  }

  @Override
  public final String toString() {
    Class ownClass = FoldingFeature.class;
    String name = ownClass.getSimpleName();
    return name + " { " + this.bounds + ", type=" + this.type + ", state=" + this.state + " }";
  }
}
