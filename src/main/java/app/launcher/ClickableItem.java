package app.launcher;

import android.view.View;

/**
 * A row that answers a tap on its view: the list it sits in hands it the screen it was tapped on
 * (the screen navigator for the home list, the enclosing adapter inside a widget stack), the row's
 * holder and the tapped view. Only such rows are long-clickable in the home list.
 */
public interface ClickableItem {
    void onItemClick(Object screen, IconSource holder, View view);
}
