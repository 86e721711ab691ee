/*
 * Marker interface with no members.
 */
package app.launcher;

public interface Navigator {
}
