/*
 * A dialog sheet entry that shows the tile divider layout; its int argument goes unchanged to
 * BaseDialogItem.
 */
package app.launcher;

import dralalio.launcher.R;

public final class DividerItem extends BaseDialogItem {
    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_sheet_tile_divider;
    }

    @Override
    public final String toString() {
        return "Divider()";
    }

    public DividerItem(int i) {
        super(i);
    }
}
