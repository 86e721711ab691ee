package app.launcher;

/**
 * Decides whether a request may go ahead; isEnabled tells whether the policy lets anything
 * through at all.
 */
public interface AccessPolicy {
    boolean isAllowed(AccessRequest request);

    boolean isEnabled();
}
