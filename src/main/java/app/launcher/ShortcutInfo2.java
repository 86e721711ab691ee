package app.launcher;

/**
 * The columns of a stored shortcut row (type 0) that say which pinned shortcut it is and when it
 * was stored.
 */
public final class ShortcutInfo2 {
    public final int flags;
    public final long timeStamp;
    public final long user;
    public final String shortcutId;
    public final String packageName;

    public ShortcutInfo2(int flags, long timeStamp, long user, String shortcutId, String packageName) {
        this.flags = flags;
        this.timeStamp = timeStamp;
        this.user = user;
        this.shortcutId = shortcutId;
        this.packageName = packageName;
    }
}
