/*
 * Declares five constants with no fields or behavior, in fixed ordinal order.
 */
package app.launcher;

public enum EntitlementSource {
    USER_FLAG,
    PLAY_PURCHASE,
    EXTERNAL_PURCHASE,
    ORGANIZATION,
    INVITE
}
