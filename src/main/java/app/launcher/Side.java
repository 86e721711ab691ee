/*
 * Enumerates four sides, with ordinals in the order TOP, BOTTOM, LEFT, RIGHT.
 */
package app.launcher;

public enum Side { TOP, BOTTOM, LEFT, RIGHT }
