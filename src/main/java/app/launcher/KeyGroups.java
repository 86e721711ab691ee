package app.launcher;

/**
 * The groups a key can belong to.
 */
public enum KeyGroups {
    FIXED
}
