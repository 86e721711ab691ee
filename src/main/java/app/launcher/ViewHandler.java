package app.launcher;

import android.view.View;

/**
 * Holds the view a screen of the home list is shown in.
 */
public interface ViewHandler {
    View getView();

    /**
     * Opens a folder shortcut (CheckItem launch type 3, the item ShortcutRecord calls a folder and
     * whose details popup offers to edit its pop-up) from the view it was tapped in: shortcut,
     * PrivateSpaceSettings host, ListItem3 row, anchor view. The host lists the folder's items (its
     * pop-up, the Feed rows of type 1) at the anchor.
     */
    default void handle(Object shortcut, Object host, Object row, View anchor) {
        ((ItemActionHandler) host).openPopUp(shortcut, row, anchor);
    }
}
