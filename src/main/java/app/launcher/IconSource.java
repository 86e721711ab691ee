package app.launcher;

import android.view.View;

/**
 * Base of the tile rows an adapter binds its items to: the row view, what it belongs to, and
 * whether its icon is locked in place (a locked icon can't be dragged).
 */
public abstract class IconSource extends ItemViewHolder {
    /** The adapter, or the kind of row, this holder was made for. */
    public final Object owner;
    public final boolean iconLocked;

    public IconSource(Object owner, View view, boolean iconLocked) {
        super(view);
        this.owner = owner;
        this.iconLocked = iconLocked;
    }

    public boolean isIconLocked() {
        return this.iconLocked;
    }

    /** The row's position in its adapter, or -1 once it is no longer bound. */
    public int currentPosition() {
        return getBindingAdapterPosition();
    }
}
