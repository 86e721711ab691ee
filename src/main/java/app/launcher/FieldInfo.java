package app.launcher;

import androidx.datastore.preferences.protobuf.FieldType;

/**
 * Pairs a field type with a size.
 */
public final class FieldInfo {

    public static final ItemComparator ITEM_COMPARATOR = new ItemComparator(25);
    public final int size;
    public final FieldType type;

    public FieldInfo(FieldType type, int size) {
        this.type = type;
        this.size = size;
    }
}
