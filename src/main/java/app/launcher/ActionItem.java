package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A tile of the wallpaper collection's pinned row that runs an action on the clicked view; rank is
 * its place among the row's actions.
 */
public class ActionItem {
    public final Function1 callback;
    public int rank;

    public ActionItem(Function1 callback) {
        this.callback = callback;
    }
}
