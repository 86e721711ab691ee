package app.launcher;

import java.util.Objects;

/**
 * One entry of a dialog sheet: its title, its position in the dialog (minLevel) and the layout it
 * is shown with (maxLevel).
 */
public abstract class BaseDialogItem implements ComparableItem {
    public final CharSequence title;
    public final boolean highlighted;
    public final boolean startPadding;
    public final boolean endPadding;
    public final int minLevel;
    public final int maxLevel;

    public BaseDialogItem(CharSequence title, boolean highlighted, boolean startPadding, boolean endPadding, int minLevel, int maxLevel) {
        this.title = title;
        this.highlighted = highlighted;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    /** An entry with no title at the given position, whose layout is its getLayoutResId(). */
    public BaseDialogItem(int minLevel) {
        this(null, false, false, false, minLevel, 0);
    }

    /** The layout the entry is shown with. */
    public int getLayoutResId() {
        return this.maxLevel;
    }

    @Override
    public boolean matches(Object other) {
        return equals(other);
    }

    @Override
    public boolean isSameContent(ComparableItem other) {
        return other instanceof BaseDialogItem && Objects.equals(String.valueOf(this.title), String.valueOf(((BaseDialogItem) other).title));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        BaseDialogItem item = (BaseDialogItem) other;
        return this.minLevel == item.minLevel && this.maxLevel == item.maxLevel;
    }

    @Override
    public int hashCode() {
        return 31 * this.minLevel + this.maxLevel;
    }
}
