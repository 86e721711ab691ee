package app.launcher;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

/**
 * A tile of the wallpaper collection's pinned row that runs an action on the clicked view; rank is
 * its place among the row's actions. It shows an icon, a title and, when it has one, a summary.
 */
public class ActionItem extends CollectionItem {
    public final int titleRes;
    public final Integer summaryRes;
    public final int iconRes;
    public final Function1 callback;
    public int rank;

    public ActionItem(int titleRes, Integer summaryRes, int iconRes, Function1 callback) {
        super(null);
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.iconRes = iconRes;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_tile_no_selection_indicator;
    }
}
