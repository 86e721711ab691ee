package app.launcher;

/**
 * The companion of BatchNotificationManager (BatchNotificationManager.Companion); the manager's
 * shared values are its own static members.
 */
public final class BatchManagerCompanion {
}
