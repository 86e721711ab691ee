package app.launcher;

import android.view.View;

/**
 * Holds the view a screen of the home list is shown in.
 */
public interface ViewHandler {
    View getView();
}
