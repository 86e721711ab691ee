package common;

/**
 * Companion of the lock screen accessibility service; the service publishes its running instance
 * in the service's own static field.
 */
public final class LockScreenCompanion {
}
