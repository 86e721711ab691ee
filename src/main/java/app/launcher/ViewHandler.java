package app.launcher;

import android.view.View;

/**
 * Holds the view a screen of the home list is shown in.
 */
public interface ViewHandler {
    View getView();

    /**
     * Opens a widget-type shortcut (CheckItem launch type 3) from the view it was tapped in:
     * shortcut, PrivateSpaceSettings host, ListItem3 row, anchor view.
     */
    default void handle(Object shortcut, Object host, Object row, View anchor) {
        throw new UnsupportedOperationException("opening a widget-type shortcut (launch type 3) is not in these sources");
    }
}
