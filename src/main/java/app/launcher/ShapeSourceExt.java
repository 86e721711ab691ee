package app.launcher;

/**
 * Declares nothing beyond what ListenerBase already requires.
 */
public interface ShapeSourceExt extends ListenerBase {
}
