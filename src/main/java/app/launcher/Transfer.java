package app.launcher;

/**
 * One upload or download under way, as its callbacks see it.
 */
public final class Transfer {
}
