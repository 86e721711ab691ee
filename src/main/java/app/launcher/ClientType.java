package app.launcher;

/**
 * The kinds of client a log batch can come from.
 */
public enum ClientType {
    UNKNOWN,
    ANDROID_FIREBASE
}
