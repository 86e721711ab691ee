package app.launcher;

import android.view.View;

/** A tile that can be expanded or swiped: its swipe container, its content container, and whether expanding is offered. */
public interface ExpandableItem {
    boolean isExpandable();

    View getSwipeContainer();

    View getContainer();

    boolean isExpandEnabled();
}
