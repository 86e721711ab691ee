/*
 * Holds one boolean, set once at construction.
 */
package app.launcher;

public final class Flag {

   public final boolean enabled;


   public Flag(boolean enabled) {
      this.enabled = enabled;
   }
}
