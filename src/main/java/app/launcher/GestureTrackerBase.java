package app.launcher;

import android.view.View;

/**
 * A row of a sheet whose touches the sheet's adapter follows.
 */
public abstract class GestureTrackerBase extends BaseViewHolder {
    public final SheetTileAdapter adapter;

    public GestureTrackerBase(SheetTileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
