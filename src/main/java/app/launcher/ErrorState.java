package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An error shown in place of content (for example no internet connection): the icon it shows and
 * the action its button runs to try again.
 */
public final class ErrorState {
    public final Context context;
    public final Drawable icon;
    public final Runnable action;

    public ErrorState(Context context, Drawable icon, Runnable action) {
        this.context = context;
        this.icon = icon;
        this.action = action;
    }
}
