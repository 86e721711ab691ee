package dralalio.launcher.usage.stats;

/**
 * App usage could not be read: the launcher lacks the usage access permission. Carried as the
 * failure of a usage query's result, which asks the user for the permission.
 */
public final class UnknownAppUseException extends SecurityException {
}
