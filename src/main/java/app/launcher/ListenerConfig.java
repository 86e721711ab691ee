package app.launcher;

/**
 * What the notification listener stores with each notification record (NotificationListener's
 * configLazy); ListenerConfigImpl is the launcher's.
 */
public interface ListenerConfig {
}
