package app.launcher;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

public interface MenuActionCallback {
    void onMenuPrepare(MenuBuilder menuHost);

    boolean onMenuItemSelected(MenuBuilder menuHost, MenuItem menuItem);
}
