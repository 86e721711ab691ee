package app.launcher;

/**
 * Checks and formats what a component needs.
 */
public interface PermissionChecker {
}
