package app.launcher;

/**
 * The kind of user profile an app belongs to: the device's own user, a managed work profile or
 * the private space.
 */
public enum ProfileType {
    PRIMARY,
    WORK,
    PRIVATE_SPACE
}
