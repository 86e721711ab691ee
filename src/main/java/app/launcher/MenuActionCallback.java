package app.launcher;

import android.view.MenuItem;

public interface MenuActionCallback {
    void onMenuPrepare(MenuHost menuHost);

    boolean onMenuItemSelected(MenuHost menuHost, MenuItem menuItem);
}
