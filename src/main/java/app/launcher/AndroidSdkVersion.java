/*
 * Holds the platform SDK level, read once when the class loads; on a plain JVM the reflective
 * lookup fails and the value stays null.
 */
package app.launcher;

public abstract class AndroidSdkVersion {
   public static final Integer sdkInt;

   // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
   static {
      Integer fallback = null;
      Integer value;
      try {
         Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
         if (field instanceof Integer) {
            value = (Integer) field;
         } else {
            value = null;
         }
      } catch (Throwable e) {
         value = null;
      }

      // Zero or negative readings count as unknown, and fallback is null, so the field is either
      // positive or null.
      sdkInt = value != null && value.intValue() > 0 ? value : fallback;
   }
}
