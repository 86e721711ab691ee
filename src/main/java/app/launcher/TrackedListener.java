/*
 * Marker interface that adds no members of its own to ListenerBase.
 */
package app.launcher;

public interface TrackedListener extends ListenerBase {
}
