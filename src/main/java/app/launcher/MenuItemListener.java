/*
 * Callback contract for a menu's actions and item selections, each with its source menu.
 */
package app.launcher;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

public interface MenuItemListener {

    void onItemAction(MenuBuilder widget, MenuAction action);

    void onItemSelected(MenuBuilder menu, MenuItem item);

}
