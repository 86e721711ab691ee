/*
 * Outcome of a permission request: granted, refused once, or refused permanently.
 */
package app.launcher;

public enum PermissionResult {

    GRANTED,

    DENIED_ONCE,

    DENIED_FOREVER

}
