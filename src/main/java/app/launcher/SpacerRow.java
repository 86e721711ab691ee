package app.launcher;

import android.view.ViewGroup;

/** Empty room of the given height in pixels (the top inset above a screen's title), on the padding tile. */
public final class SpacerRow extends ListItem3 {
    public final int height;

    public SpacerRow(int height) {
        super(40);
        this.height = height;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ViewGroup.LayoutParams params = iconSource.itemView.getLayoutParams();
        if (params.height != this.height) {
            params.height = this.height;
            iconSource.itemView.setLayoutParams(params);
        }
    }
}
