package app.launcher;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of a drop-down popup. While the list selection is hidden (the user scrolls by touch)
 * no row is drawn as selected.
 */
public final class PopupListView extends ListView {
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}
