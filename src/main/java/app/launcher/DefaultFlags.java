/*
 * Holds a single flag constant that is set to zero when the class initializes.
 */
package app.launcher;

public abstract class DefaultFlags {

   public static final int DEFAULT_FLAGS;


   static {
      System.currentTimeMillis();
      DEFAULT_FLAGS = 0;
   }
}
