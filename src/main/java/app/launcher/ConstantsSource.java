package app.launcher;

/**
 * Where the constants come from; DEFAULT is the built-in set.
 */
public enum ConstantsSource {
    DEFAULT
}
