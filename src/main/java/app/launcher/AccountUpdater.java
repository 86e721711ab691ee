/*
 * An empty public interface; implementers take on no methods at all.
 */
package app.launcher;

public interface AccountUpdater {}
