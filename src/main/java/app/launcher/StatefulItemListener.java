/*
 * Marker interface: it extends ListenerBase and adds no members of its own.
 */
package app.launcher;

public interface StatefulItemListener extends ListenerBase {

}
