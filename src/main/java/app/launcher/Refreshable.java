/*
 * Declares a single no-argument refresh method that implementers supply.
 */
package app.launcher;

public interface Refreshable {

    void refresh();
}
