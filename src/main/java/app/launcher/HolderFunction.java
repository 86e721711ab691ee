/*
 * Single-method callback that maps an ObjectHolder to a result of any type.
 */
package app.launcher;

public interface HolderFunction {

   Object apply(ObjectHolder holder);
}
