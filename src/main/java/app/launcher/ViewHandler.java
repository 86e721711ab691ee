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
     * PrivateSpaceSettings host, ListItem3 row, anchor view. Nothing in these sources builds an
     * item's pop-up (PopupManager) or reads a folder's items (the Feed rows of type 1 are only kept
     * in DatabaseSnapshot.shortcuts).
     */
    default void handle(Object shortcut, Object host, Object row, View anchor) {
        throw new UnsupportedOperationException("opening a folder shortcut's pop-up (launch type 3) is not in these sources");
    }
}
