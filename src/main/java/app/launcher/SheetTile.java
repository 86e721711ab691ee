package app.launcher;

import android.view.View;

/**
 * A tile of a sheet that shows an item and reacts to clicks.
 */
public abstract class SheetTile extends ListItem3 {
    public final AppItem item;
    public final SizeSpec size;

    public SheetTile(int viewType, AppItem item, long id, SizeSpec size) {
        super(viewType, id);
        this.item = item;
        this.size = size;
    }

    @Override
    public SizeSpec getDefaultType() {
        return this.size;
    }

    public abstract void onClick(Object host, IconSource icon, View view);
}
