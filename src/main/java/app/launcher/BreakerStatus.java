package app.launcher;

/**
 * A settings value that tells its listeners when it changes.
 */
public interface BreakerStatus {
}
