/*
 * Immutable holder that pairs a drawable icon with a title and an app string stored as a
 * CharSequence.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public final class IconEntry {
    public final Drawable icon;
    public final CharSequence title;
    public final CharSequence app;

    public IconEntry(Drawable icon, CharSequence title, String app) {
        this.icon = icon;
        this.title = title;
        this.app = app;
    }
}
