package app.launcher;

/**
 * A request checked against an access policy.
 */
public final class AccessRequest {
}
