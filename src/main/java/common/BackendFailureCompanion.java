package common;

/**
 * Companion of BackendFailureException.
 */
public final class BackendFailureCompanion {
}
