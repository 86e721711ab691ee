package app.launcher;

/**
 * One entry of a launcher list, a row of the Feed table: the list (id within its type), the item
 * at position itemIndex, its flags and when it was last uploaded.
 */
public final class UsageEventRow {
    public final int id;
    public final int type;
    public final ItemKey item;
    public final int itemIndex;
    public final int flags;
    public final long uploadTimestamp;

    public UsageEventRow(int id, int type, ItemKey item, int itemIndex, int flags, long uploadTimestamp) {
        this.id = id;
        this.type = type;
        this.item = item;
        this.itemIndex = itemIndex;
        this.flags = flags;
        this.uploadTimestamp = uploadTimestamp;
    }
}
