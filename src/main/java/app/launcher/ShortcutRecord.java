package app.launcher;

/**
 * A stored shortcut row. Launch type 0 is a platform shortcut (uri holds its shortcut id), 1 a
 * chain of intents (intentUris, one per line), 2 a Sesame shortcut, 3 an item that opens inside
 * the launcher (a folder), 4 a link (uri).
 */
public final class ShortcutRecord {
    private final int id;
    private final String packageName;
    private final long serial;
    private final String label;
    private final String shortLabel;
    private final String label2;
    private final CoverArt coverArt;
    private final int launchType;
    /** The usage level (the usage column); the most-used ranking sets it anew. */
    public Integer level;
    private final String uri;
    private final String intentUris;
    private final int flags;
    private final Long userSerial;

    /**
     * A row as the Shortcut table's columns give it, in their order: id, package_name,
     * class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label,
     * flags, type, usage and custom_icon_id.
     */
    public ShortcutRecord(int id, String packageName, String shortLabel, long serial, String uri, String intentUris,
                          String label, CoverArt coverArt, String label2, int flags, int launchType,
                          Integer iconResId, Long userSerial) {
        this.id = id;
        this.packageName = packageName;
        this.serial = serial;
        this.label = label;
        this.shortLabel = shortLabel;
        this.label2 = label2;
        this.coverArt = coverArt;
        this.launchType = launchType;
        this.level = iconResId;
        this.uri = uri;
        this.intentUris = intentUris;
        this.flags = flags;
        this.userSerial = userSerial;
    }

    /**
     * A platform shortcut (launch type 0) as the shortcut table's key columns give it: its flags,
     * when it was stored, the profile serial, the shortcut id and the package.
     */
    public ShortcutRecord(int flags, long timeStamp, long serial, String shortcutId, String packageName) {
        this(0, packageName, "", serial, shortcutId, "", "", null, "", flags, 0, null, timeStamp);
    }

    /** The same row with other flags. */
    public ShortcutRecord withFlags(int flags) {
        return new ShortcutRecord(id, packageName, shortLabel, serial, uri, intentUris, label, coverArt, label2, flags, launchType, level, userSerial);
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSerial() {
        return serial;
    }

    public String getLabel() {
        return label;
    }

    public String getShortLabel() {
        return shortLabel;
    }

    public String getLabel2() {
        return label2;
    }

    public CoverArt getCoverArt() {
        return coverArt;
    }

    public int getLaunchType() {
        return launchType;
    }

    public Integer getIconResId() {
        return level;
    }

    public String getUri() {
        return uri;
    }

    public String getIntentUris() {
        return intentUris;
    }

    public int getFlags() {
        return flags;
    }

    public Long getUserSerial() {
        return userSerial;
    }
}
