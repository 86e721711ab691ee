package app.launcher;

/**
 * One row of the Shortcut table as the shortcut DAO reads it: the shortcut's package, activity
 * and profile serial (user), its platform shortcut id, its launch intents (one URI a line), its
 * labels, flags and type, the app it falls back to, its usage and rank. The icon blobs and their
 * colours are read after the row is built.
 */
public final class IconRecord {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String categories;
    public final String label;
    public final String originalLabel;
    public final CoverArt normalizedLabel;
    public final String sectionLabel;
    public final int flags;
    public final byte[] originalIcon;
    public final long timeStamp;
    public final int type;
    public final int fallbackAppId;
    public final int appId;
    public final int usage;
    public final String iconRes;
    public final String longLabel;
    public final int rank;
    public final Long customIconId;
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    public IconRecord(int id, String packageName, String className, long user, String shortcutId, String launchIntents,
                      String categories, String label, String originalLabel, CoverArt normalizedLabel,
                      String sectionLabel, int flags, byte[] originalIcon, long timeStamp, int type, int fallbackAppId,
                      int appId, int usage, String iconRes, String longLabel, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.originalLabel = originalLabel;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timeStamp = timeStamp;
        this.type = type;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }
}
