/*
 * Declares an empty interface that has no methods.
 */
package app.launcher;

public interface InteractionStateListener {}
