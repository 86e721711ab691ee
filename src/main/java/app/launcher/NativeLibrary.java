package app.launcher;

/**
 * A native library of the app, for one CPU architecture, with its build id (as reported with a
 * crash); {@link NativeLibraryValue} holds the values.
 */
public abstract class NativeLibrary {
}
