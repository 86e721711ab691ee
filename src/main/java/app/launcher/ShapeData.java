/*
 * Mutable description of a path: a start point, an ordered list of curve segments and a closed
 * flag, all read by ShapeUtils.shapeToPath.
 */
package app.launcher;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
   public PointF initialPoint;
   public final ArrayList curves;
   public boolean closed;

   public ShapeData() {
      this.curves = new ArrayList();
   }

   public ShapeData(PointF initialPoint, boolean closed, List curves) {
      this.initialPoint = initialPoint;
      this.closed = closed;
      // The ArrayList constructor copies the given list, so later changes to the caller's list do
      // not reach this shape.
      this.curves = new ArrayList(curves);
   }

   public final void setInitialPoint(float x, float y) {
      // The point is created on the first call and then reused and changed in place.
      if (this.initialPoint == null) {
         this.initialPoint = new PointF();
      }

      this.initialPoint.set(x, y);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ShapeData{numCurves=");
      builder.append(this.curves.size());
      builder.append("closed=");
      builder.append(this.closed);
      builder.append("}");
      return builder.toString();
   }
}
