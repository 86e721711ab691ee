package app.launcher;

import java.util.Collections;

/**
 * WallpaperApi's companion. It holds the label an item is given when it brings no word-broken
 * label of its own: empty, with no break points.
 */
public final class WallpaperApiCompanion {
    public static final WallpaperApiCompanion INSTANCE = new WallpaperApiCompanion();
    public static final CoverArt defaultIcon = new CoverArt("", Collections.emptyList());

    private WallpaperApiCompanion() {
    }
}
