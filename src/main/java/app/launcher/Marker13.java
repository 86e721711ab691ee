/*
 * An empty interface; implementing it adds a type but no methods.
 */
package app.launcher;

public interface Marker13 {
}
