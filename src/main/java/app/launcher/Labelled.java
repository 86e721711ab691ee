package app.launcher;

/**
 * An entry that carries a label shown to the user.
 */
public interface Labelled {
}
