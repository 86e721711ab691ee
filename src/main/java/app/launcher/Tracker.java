/*
 * Declares no members of its own; it only extends BaseTracker.
 */
package app.launcher;

public interface Tracker extends BaseTracker {
}
