package app.launcher;

/**
 * A setting that shows or hides badges.
 */
public interface BadgeSetting {
}
