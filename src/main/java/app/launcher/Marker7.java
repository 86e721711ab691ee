/*
 * Empty marker interface with no members, for types to implement.
 */
package app.launcher;

public interface Marker7 {
}
