package app.launcher;

import android.graphics.Bitmap;

/** Artwork decoded from a media session's metadata URI (MediaHsiItem.loadArtwork). */
public final class LoadedArtwork {
    public final Bitmap bitmap;

    public LoadedArtwork(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
