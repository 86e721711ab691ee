package app.launcher;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * The bitmap a generated shortcut icon is drawn into, the resources its glyph comes from, and the
 * icon cache made for the last size drawn.
 */
public final class ShortcutHolder {
    public final Bitmap bitmap;
    public final Resources resources;
    public int cachedSize = -1;
    public IconCache cache;

    public ShortcutHolder(Bitmap bitmap, Resources resources) {
        this.bitmap = bitmap;
        this.resources = resources;
    }
}
