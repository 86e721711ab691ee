package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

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

    /**
     * Shows the item's label and, once loaded, its icon in the tile's header text and icon views,
     * where the tile's layout has them.
     */
    @Override
    public void bindContent(IconSource iconSource) {
        TextView label = iconSource.view.findViewById(R.id.header_text_view);
        if (label != null) {
            label.setText(this.item.label);
        }
        Drawable icon = this.item.getCachedIcon();
        ImageView iconView = iconSource.view.findViewById(R.id.icon_image_view);
        if (icon != null && iconView != null) {
            iconView.setImageDrawable(icon);
        }
    }

    public abstract void onClick(Object host, IconSource icon, View view);
}
