package app.launcher;

/**
 * An item of a sheet list: it names its layout and compares itself with other items.
 */
public interface SheetItem extends Comparable {
    boolean hasSameContent(Object other);

    int getLayoutRes();

    boolean isUnchanged(Object other);
}
