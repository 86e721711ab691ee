package app.launcher;

import android.view.View;

/**
 * Common type of the handlers that run an item's actions.
 */
public interface ItemActionHandler {
    /** Lists a folder (pop-up) shortcut's items at anchor, the view it was tapped in (ViewHandler.handle). */
    void openPopUp(Object shortcut, Object row, View anchor);
}
