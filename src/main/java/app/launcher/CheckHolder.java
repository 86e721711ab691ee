package app.launcher;

/**
 * The result of resolving a dependency that is created later.
 */
public interface CheckHolder {
}
