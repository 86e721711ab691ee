/*
 * Defines one no-argument callback that implementers run when asked to update.
 */
package app.launcher;

public interface Updatable {
	void update();
}
