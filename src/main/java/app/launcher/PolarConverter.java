/*
 * Converts a Cartesian colour vector to polar form. The radius is the vector's length and the hue
 * is its angle in degrees.
 */
package app.launcher;

public final class PolarConverter {
   /** The same colour in polar form (see toPolar). */
   public static PolarColor fromVector(CartesianVector vector) {
      return toPolar(vector);
   }

   public static PolarColor toPolar(CartesianVector vector) {
      double x = vector.x;
      double y = vector.y;
      double radius = Math.hypot(x, vector.y);
      double angle = 0.0;
      // A zero-length vector keeps an angle of 0 instead of calling atan2.
      if (radius != 0.0) {
         angle = Math.atan2(y, x);
      }

      double degrees = Math.toDegrees(angle);
      double hue = degrees;
      // Negative angles move up by 360, so -90 becomes 270.
      if (degrees < 0.0) {
         hue = degrees + 360.0;
      }

      return new PolarColor(vector.space, radius, hue);
   }
}
