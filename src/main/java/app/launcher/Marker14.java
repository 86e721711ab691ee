/*
 * Abstract class with no members, so it adds no state or behavior.
 */
package app.launcher;

public abstract class Marker14 {
}
