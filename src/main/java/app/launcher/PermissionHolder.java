package app.launcher;

/**
 * The runtime permissions the launcher asks for and whether they are granted.
 */
public interface PermissionHolder {
}
