package app.launcher;

/**
 * Asks the system whether the launcher holds the home role and requests it.
 */
public interface RoleManagerHelper {
}
