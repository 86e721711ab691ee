package app.launcher;

/**
 * The home layout source the pro presenter's definition resolves.
 */
public interface HomeLayoutSource {
}
