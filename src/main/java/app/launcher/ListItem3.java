/*
 * Base type for list items that each carry a view type, a unique id and a visibility bit field.
 * Equality and hashing use only the id, while isSameItem compares view type and visibility.
 * applyVisibility syncs the visible bit onto the view and binds content only when the item is
 * visible.
 */
package app.launcher;

import android.view.View;

public abstract class ListItem3 {
    public static final ListItemCompanion Companion = new ListItemCompanion();

    public final int viewType;

    public int visibility;

    public final long id;

    public abstract void bindContent(IconSource iconSource);

    public void bind(LauncherConfig listHolder, IconSource iconSource, View view) {
    }

    public SizeSpec getDefaultType() {
        SizeSpec.Companion.getClass();
        return SizeSpec.defaultSpec;
    }

    public int getSpanSize() {
        return 0;
    }

    public boolean handleClick(ResourceLoader resourceLoader, IconSource iconSource, View view) {
        // Only pinnable app items handle the click; every other item returns false.
        if (this instanceof AppListItem) {
            AppItem app = ((BaseAppListItem) (AppListItem) this).app;
            if (app.isPinnable()) {
                CoreUtils.dispatchEvent(resourceLoader, app);
                return true;
            }
        }
        return false;
    }

    public boolean isCollapsible() {
        return false;
    }

    public boolean isSameItem(ListItem3 listItem3) {
        return listItem3.getVisibility() == getVisibility() && listItem3.viewType == this.viewType;
    }

    public boolean isSelectable(int i) {
        return false;
    }

    public void setVisibility(int i) {
        this.visibility = i;
    }

    public ListItem3(int i) {
        // Takes the id from the shared IdGenerator counter, so items built this way get distinct
        // ids.
        this(i, IdGenerator.counter.getAndIncrement());
    }

    public ListItem3(int i, long j) {
        this.viewType = i;
        this.id = j;
        // New items start visible, with bit 0 set.
        this.visibility = 1;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public boolean isVisible() {
        return (getVisibility() & 1) == 1;
    }

    public void setVisible(boolean z) {
        // Clears bit 0 when hiding (mask -2) and sets it when showing, keeping the other bits; for
        // example, hiding an item with visibility 3 gives 2.
        setVisibility(z ^ true ? getVisibility() & -2 : getVisibility() | 1);
    }

    @Override
    public String toString() {
        return "Hsi(v="
                + AppUtils.joinWithNumber("ViewType(value=", this.viewType, ")")
                + ", id=" + this.id + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem3)) {
            return false;
        }
        long j = ((ListItem3) obj).id;
        if (this.id == j) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the high and low 32 bits of the id into one int.
        return (int) (j ^ (j >>> 32));
    }

    public final void applyVisibility(IconSource iconSource) {
        boolean isVisible = isVisible();
        View view = iconSource.view;
        // The view changes only when it disagrees with the item; 0 is VISIBLE, and hidden items
        // get 4 (INVISIBLE), which keeps their layout space.
        if (isVisible != (view.getVisibility() == 0)) {
            view.setVisibility(!isVisible ? 4 : 0);
        }
        if (isVisible) {
            bindContent(iconSource);
        }
    }
}
