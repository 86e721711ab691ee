/*
 * A marker interface that adds no members to ListenerBase.
 */
package app.launcher;

public interface Marker2 extends ListenerBase {
}
