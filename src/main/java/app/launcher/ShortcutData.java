package app.launcher;

/**
 * A stored app row (the App table) as an app slot is built from it and packed back into it
 * (AppItem2.toInfo writes the same columns in the same order). The record names its columns
 * after media fields; the app names stand beside them.
 */
public interface ShortcutData {
    int getId();

    String getTitle();

    String getArtist();

    long getAddedAt();

    int getTrackNumber();

    int getDiscNumber();

    long getDurationMs();

    long getSizeBytes();

    long getLastPlayed();

    long getPosition();

    int getPlayCount();

    long getAlbumId();

    String getPath();

    void setPath(String path);

    CoverArt getCover();

    void setCover(CoverArt cover);

    String getGenre();

    void setGenre(String genre);

    Long getPlaylistId();

    default String getPackageName() {
        return getTitle();
    }

    /** The launcher activity's class. */
    default String getComponentClass() {
        return getArtist();
    }

    /** The serial of the app's user profile. */
    default long getProfileId() {
        return getAddedAt();
    }

    default int getFlags() {
        return getTrackNumber();
    }

    default int getCategory() {
        return getDiscNumber();
    }

    default long getInstallTime() {
        return getDurationMs();
    }

    default long getUpdateTime() {
        return getSizeBytes();
    }

    default long getStartTime() {
        return getLastPlayed();
    }

    default long getEndTime() {
        return getPosition();
    }

    /** The sort index. */
    default Integer getExtras() {
        return getPlayCount();
    }

    default long getPriorityBits() {
        return getAlbumId();
    }

    /** The label shown for the app. */
    default String getClassName() {
        return getPath();
    }

    default CoverArt getIconResId() {
        return getCover();
    }

    /** The label the app's size class is taken from. */
    default String getLabel() {
        return getGenre();
    }

    default Long getLastModifiedLong() {
        return getPlaylistId();
    }
}
