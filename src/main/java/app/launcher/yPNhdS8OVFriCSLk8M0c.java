package app.launcher;

/**
 * A dependency the wallpaper resolve context is built with; it only holds it.
 */
public interface yPNhdS8OVFriCSLk8M0c {
}
