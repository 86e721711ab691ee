package lib;

import dralalio.launcher.themes.ArtistInformation;

/**
 * A wallpaper of a remote collection: its id, the paths of its file and thumbnail on the backend,
 * and the artist credited for it.
 */
public interface WallpaperItem {
    String getId();

    String getPath();

    String getThumb();

    ArtistInformation getArtistInformation();
}
