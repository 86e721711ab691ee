/*
 * Declares a single callback whose perform method takes no arguments and returns nothing.
 */
package app.launcher;

public interface Action {
   void perform();
}
