package app.launcher;

import android.view.View;

/**
 * A row of the wallpaper card list: a click refreshes it, a long click hands it the clicked view
 * (ComponentFactory cases 16 and 17, through WallpaperCardHolder).
 */
public interface Refresher {
    void refresh();

    /** True when the long click on view was handled. */
    boolean resolveView(View view);
}
