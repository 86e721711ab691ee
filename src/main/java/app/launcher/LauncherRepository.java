package app.launcher;

/**
 * The store of purchases and the launcher's entitlement state.
 */
public interface LauncherRepository {
}
