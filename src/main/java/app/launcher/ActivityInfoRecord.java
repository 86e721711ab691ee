package app.launcher;

/**
 * One row of the App table: a launchable activity of a package in one profile (user serial),
 * with its install and update dates, usage, categories, custom icon, stored icon, labels for
 * display, search and the alphabet sections, store category, rank and icon colour.
 */
public final class ActivityInfoRecord {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public int flags;
    public long versionCode;
    public long installDate;
    public long addedToDbDate;
    public long lastUpdatedDate;
    public int usage;
    public long categories;
    public Long customIconId;
    public byte[] icon;
    public String label;
    public CoverArt normalizedLabel;
    public String sectionLabel;
    public int storeCategory;
    public int rank;
    public int iconColor;

    public ActivityInfoRecord(int id, String packageName, String className, long user, int flags, long versionCode,
                              long installDate, long addedToDbDate, long lastUpdatedDate, int usage, long categories,
                              Long customIconId, byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.categories = categories;
        this.customIconId = customIconId;
        this.icon = icon;
    }

    /** The serial of the app's user profile (the user column). */
    public final long getUserSerial() {
        return this.user;
    }

    /**
     * When the row was last written (last_updated_date): for an app found missing, when it was marked
     * so (AppRepository.apply), which CheckAppsChangedTask's 3 days to hide and 14 days to remove count from.
     */
    public final long getAddTime() {
        return this.lastUpdatedDate;
    }
}
