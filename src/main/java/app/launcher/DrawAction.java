package app.launcher;

/**
 * Draws into the scope it is given.
 */
public interface DrawAction {
    void draw(CanvasScope scope);
}
