/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight with the anchor view, the y offset and
 * the ignore-bottom-decorations flag.
 */
package app.launcher;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHeightCompat {

    public static int availableHeight(PopupWindow popupWindow, View view, int i, boolean z) {
        return popupWindow.getMaxAvailableHeight(view, i, z);
    }
}
