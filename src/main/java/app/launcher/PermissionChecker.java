package app.launcher;

/**
 * Checks and formats what a component needs: whether the app holds a runtime permission.
 */
public interface PermissionChecker {
    /** True when the app has been granted {@code permission}. */
    boolean isGranted(String permission);
}
