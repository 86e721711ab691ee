package app.launcher;

/**
 * Told when the bounds of the visible area change.
 */
public interface BoundsListener {
    void onChanged(EdgeBounds bounds, boolean preferKeyboard, float viewportFocus);
}
