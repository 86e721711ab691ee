/*
 * Gesture tracker for a single view. When one-handed mode is enabled it installs a row touch
 * listener, and it always registers itself with the adapter using a handler carrying that flag.
 */
package app.launcher;

import android.view.View;

public final class TouchGestureTracker extends GestureTrackerBase {
    public TouchGestureTracker(SheetTileAdapter taskView, View view, boolean enableOneHandedMode) {
        super(taskView, view);

        if (enableOneHandedMode) {
            view.setOnTouchListener(new RowTouchListener(this, new SwitchFunction3Orphans(9, taskView), taskView));
        }
        taskView.registerTracker(this, view, new TileActionHandler(enableOneHandedMode, taskView, 0));
    }
}
