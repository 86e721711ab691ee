/*
 * Runs one of two Toolbar actions when posted: action 0 collapses the expanded action view, and
 * any other value shows the overflow menu.
 */
package app.launcher;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionRunnable implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarActionRunnable(Toolbar toolbar, int i) {
        this.action = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.toolbar.collapseActionView();
                return;
            // Every nonzero code, negatives included, ends here.
            default:
                this.toolbar.showOverflowMenu();
                return;
        }
    }
}
