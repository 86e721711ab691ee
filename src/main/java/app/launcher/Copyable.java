package app.launcher;

/**
 * A value that can make a copy of itself.
 */
public interface Copyable {
    Object copy();
}
