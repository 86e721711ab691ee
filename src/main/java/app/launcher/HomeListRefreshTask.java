/*
 * Runs one of two actions on its SectionFastScroller, picked by the mode fixed at construction.
 * Mode 0, when no drag is in progress, updates the scrollbar state and clears the scroll lock on a
 * HomeListLayoutManager. Any other mode steps the owner's scrollMode from 2 to 3 and scrolls to
 * the section, or resets it to 1.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.ui.HomeListLayoutManager;

public final class HomeListRefreshTask implements Runnable {
    public final int mode;
    public final SectionFastScroller owner;

    public HomeListRefreshTask(SectionFastScroller sectionFastScroller, int mode) {
        this.mode = mode;
        this.owner = sectionFastScroller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeListLayoutManager homeListLayoutManager;
        // Only mode 0 has its own case; every other value, not just 1, takes the default branch.
        switch (this.mode) {
            case 0:
                // While the owner is dragging, nothing changes.
                if (!this.owner.isDragging) {
                    this.owner.dragController.updateScrollbarState(this.owner, false);
                    RecyclerView.LayoutManager layoutManager = this.owner.recyclerHost.recyclerView.getLayoutManager();
                    // Any other layout manager, or none, gives null, so the unlock is skipped.
                    if (layoutManager instanceof HomeListLayoutManager) {
                        homeListLayoutManager = (HomeListLayoutManager) layoutManager;
                    } else {
                        homeListLayoutManager = null;
                    }
                    if (homeListLayoutManager != null) {
                        homeListLayoutManager.scrollLocked = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                // scrollMode is set to 3 before scrollToSection runs, so that call already sees 3.
                if (this.owner.scrollMode == 2) {
                    this.owner.scrollMode = 3;
                    this.owner.scrollToSection();
                    return;
                }
                this.owner.scrollMode = 1;
                return;
        }
    }
}
