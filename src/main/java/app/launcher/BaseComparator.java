package app.launcher;

import java.util.Comparator;

/**
 * An abstract comparator that also acts as an item listener.
 */
public abstract class BaseComparator implements Comparator, ItemListener {

    public BaseComparator() {}

    public abstract boolean isGreater(Object obj, Object obj2);

    public abstract boolean isLess(Object obj, Object obj2);

    @Override
    public void onItemUpdated(int i, Object obj, int i2) {
        swapElements(i, i2);
    }

    @Override
    public abstract int compare(Object obj, Object obj2);

    public abstract void swapElements(int i, int i2);

    public Object getSortKey(Object obj, Object obj2) {
        return null;
    }

    public BaseComparator(int i) {}
}
