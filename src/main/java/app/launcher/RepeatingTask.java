package app.launcher;

/**
 * A screen task that keeps its update running while it is not shown and refreshes when attached.
 */
public interface RepeatingTask {
}
