/*
 * Opens the wallpaper collection screen by its class name, through a helper that shows an error
 * when the activity cannot be started.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * The look settings' wallpaper row: opens the wallpaper collection.
 */
public final class WallpaperAction implements ClickCallback {
    @Override
    public boolean onLongClick(ButtonState state) {
        Context context = state.view.getContext();
        // setClassName with a context targets the activity inside this app's own package.
        AndroidCompat.startActivityOrShowError(
                new Intent().setClassName(context, "dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity"), context, state.view);
        return false;
    }
}
