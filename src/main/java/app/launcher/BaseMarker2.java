/*
 * Empty abstract class declaring no state or behavior; subclasses supply everything.
 */
package app.launcher;

public abstract class BaseMarker2 {
}
