/*
 * Forwards touches on a row to a three-argument callback, together with the item at the tracker's
 * current position in the adapter's list.
 */
package app.launcher;

import android.view.MotionEvent;
import android.view.View;

public final class RowTouchListener implements View.OnTouchListener {
    public final TouchGestureTracker adapter;
    public final SwitchFunction3Orphans listener;
    public final SheetTileAdapter data;

    public RowTouchListener(TouchGestureTracker mainSheet, SwitchFunction3Orphans onItemTouch, SheetTileAdapter adapter) {
        this.adapter = mainSheet;
        this.listener = onItemTouch;
        this.data = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int position = this.adapter.getPosition();
        // A position of -1 means no row is known, so the callback is skipped. Both paths return
        // false, so the event is never consumed and other touch handling continues.
        if (position != -1) {
            Object item = this.data.items.get(position);
            this.listener.invoke(view, motionEvent, item);
            return Boolean.FALSE;
        }
        return false;
    }
}
