package app.launcher;

/**
 * The usage breaker's scheduler as the usage breaker controller is built with it; it only holds it.
 */
public interface BreakerScheduler {
}
