package app.launcher;

/**
 * An icon given by reference (a resource or an image address) rather than as a drawable.
 */
public interface IconRef {
}
