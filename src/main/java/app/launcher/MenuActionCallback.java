package app.launcher;

import android.view.MenuItem;

public interface MenuActionCallback {
    void onMenuPrepare(MenuBuilder menuHost);

    boolean onMenuItemSelected(MenuBuilder menuHost, MenuItem menuItem);
}
