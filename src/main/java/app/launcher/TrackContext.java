package app.launcher;

/**
 * The system of rows and {@link Track2} variables that a {@link TrackListener} update belongs to;
 * it is handed through so that rows can register the changes they make with it.
 */
public interface TrackContext {
}
