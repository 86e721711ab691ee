/*
 * Static helpers for clamping, adding points, a floor-style modulo, recording KeyPath matches and
 * turning ShapeData into an android Path; shapeToPath keeps its pen position in the static
 * scratchPoint, so concurrent calls share that one point.
 */
package app.launcher;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class ShapeUtils {
   public static final PointF scratchPoint = new PointF();

   public static float clamp(float value, float min, float max) {
      return Math.max(min, Math.min(max, value));
   }

   public static int clampToByte(int value) {
      return Math.max(0, Math.min(255, value));
   }

   public static void collectMatches(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, UsageSource2 source) {
      // Only a match adds to the accumulator, and a non-match leaves it unchanged.
      if (keyPath.matches(source.getName(), depth)) {
         String name = source.getName();
         KeyPath extended = new KeyPath(currentPartialKeyPath);
         extended.keys.add(name);
         extended = new KeyPath(extended);
         extended.source = source;
         accumulator.add(extended);
      }
   }

   public static float lerp(float start, float end, float fraction) {
      return MathOps.lerpStep(end, start, fraction, start);
   }

   public static void shapeToPath(ShapeData shapeData, Path path) {
      path.reset();
      PointF initialPoint = shapeData.initialPoint;
      ArrayList curves = shapeData.curves;
      // initialPoint must be set; a ShapeData made with the no-argument constructor and never
      // given setInitialPoint throws a NullPointerException here.
      path.moveTo(initialPoint.x, initialPoint.y);
      float startX = initialPoint.x;
      float startY = initialPoint.y;
      PointF currentPoint = scratchPoint;
      currentPoint.set(startX, startY);

      for(int i = 0; i < curves.size(); ++i) {
         CurveSegment curve = (CurveSegment)curves.get(i);
         PointF controlPoint1 = curve.controlPoint1;
         PointF controlPoint2 = curve.controlPoint2;
         PointF vertex = curve.vertex;
         // A segment whose control points sit on its end points is a straight line
         if (controlPoint1.equals(currentPoint) && controlPoint2.equals(vertex)) {
            path.lineTo(vertex.x, vertex.y);
         } else {
            float x1 = controlPoint1.x;
            float y1 = controlPoint1.y;
            float x2 = controlPoint2.x;
            float y2 = controlPoint2.y;
            float x3 = vertex.x;
            float y3 = vertex.y;
            path.cubicTo(x1, y1, x2, y2, x3, y3);
         }

         // The vertex becomes the start of the next segment, which is the point the straight-line
         // test compares controlPoint1 against.
         currentPoint.set(vertex.x, vertex.y);
      }

      if (shapeData.closed) {
         path.close();
      }

   }

   public static PointF addPoints(PointF first, PointF second) {
      return new PointF(first.x + second.x, first.y + second.y);
   }

   /**
    * Both arguments are truncated toward zero, then the quotient is lowered by one when the signs
    * differ and the division is inexact: floorMod(-7, 3) uses quotient -3, giving -7 - (-9) = 2; a
    * divisor that truncates to zero throws ArithmeticException.
    */
   public static int floorMod(float x, float y) {
      int dividend = (int) x;
      int divisor = (int) y;
      int quotient = dividend / divisor;
      int sameSign = (dividend ^ divisor) >= 0 ? 1 : 0;
      int remainder = dividend % divisor;
      return dividend - divisor * (sameSign == 0 && remainder != 0 ? quotient - 1 : quotient);
   }
}
