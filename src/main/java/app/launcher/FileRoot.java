package app.launcher;

/**
 * The root directory of the crash reporter's files.
 */
public final class FileRoot {
}
