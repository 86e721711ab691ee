/*
 * Holds one track's metadata as a plain record behind the ShortcutData interface: the constructor
 * sets every field, the getters read them back, and setPath, setCover and setGenre are the only
 * shown methods that change state after construction.
 */
package app.launcher;

public final class Track implements ShortcutData {

    public static final TrackCompanion Companion = new TrackCompanion();
    public final int id;
    public final String title;
    public final String artist;
    public final long addedAt;
    /**
     * trackNumber, position and playCount are non-final, yet no setter for them appears here, so
     * only direct field writes can change them.
     */
    public int trackNumber;
    public final int discNumber;
    public final long durationMs;
    public final long sizeBytes;
    public final long lastPlayed;
    public long position;
    public int playCount;
    public final int bitrate;
    public final long albumId;
    public String path;
    public CoverArt cover;
    public String genre;
    /**
     * Boxed so it can hold null, which getPlaylistId hands back unchanged.
     */
    public final Long playlistId;

    /**
     * Arguments are positional and six of them are long, so swapping two, such as addedAt and
     * lastPlayed, still compiles and stores the wrong values; keep call sites in this exact order.
     */
    public Track(
        int id,
        String title,
        String artist,
        long addedAt,
        int trackNumber,
        int discNumber,
        long durationMs,
        long sizeBytes,
        long lastPlayed,
        long position,
        int playCount,
        int bitrate,
        long albumId,
        String path,
        CoverArt cover,
        String genre,
        Long playlistId
    ) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.addedAt = addedAt;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.durationMs = durationMs;
        this.sizeBytes = sizeBytes;
        this.lastPlayed = lastPlayed;
        this.position = position;
        this.playCount = playCount;
        this.bitrate = bitrate;
        this.albumId = albumId;
        this.path = path;
        this.cover = cover;
        this.genre = genre;
        this.playlistId = playlistId;
    }

    /**
     * Setters store the value directly with no checks, so a null path is kept and later returned
     * by getPath.
     */
    @Override
    public final void setPath(String path) {
        this.path = path;
    }

    @Override
    public final int getPlayCount() {
        return this.playCount;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final String getGenre() {
        return this.genre;
    }

    @Override
    public final long getAlbumId() {
        return this.albumId;
    }

    @Override
    public final int getTrackNumber() {
        return this.trackNumber;
    }

    @Override
    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    @Override
    public final long getLastPlayed() {
        return this.lastPlayed;
    }

    @Override
    public final CoverArt getCover() {
        return this.cover;
    }

    @Override
    public final long getAddedAt() {
        return this.addedAt;
    }

    @Override
    public final int getDiscNumber() {
        return this.discNumber;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final String getArtist() {
        return this.artist;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final Long getPlaylistId() {
        return this.playlistId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    /**
     * Only the field reference changes; the previous CoverArt object is left as it was.
     */
    @Override
    public final void setCover(CoverArt cover) {
        this.cover = cover;
    }

    @Override
    public final long getDurationMs() {
        return this.durationMs;
    }

    @Override
    public final void setGenre(String genre) {
        this.genre = genre;
    }
}
