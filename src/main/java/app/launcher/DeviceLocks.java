package app.launcher;

/**
 * What keeps a notification's content from being shown: none, or the device being locked.
 */
public enum DeviceLocks {
    none,
    locked;
}
