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
        // Action 0 collapses the expanded action view if one exists; every other value takes the
        // default branch.
        switch (this.action) {
            case 0:
                final ExpandedMenuPresenter m = this.toolbar.argnbYxH9ZCZEi2UwyvNo7;
                final ExpandedMenuItem h = (m == null) ? null : m.expandedItem;
                // Nothing happens when there is no presenter or no expanded item.
                if (h != null) {
                    h.collapseActionView();
                    return;
                }
                return;
            default:
                this.toolbar.IBSZYe6PcyyLu0v3();
                return;
        }
    }
}
