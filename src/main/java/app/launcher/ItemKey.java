package app.launcher;

/**
 * Identifies a launcher item: its id within its kind (app 0, shortcut 2, action 6 ...) and the
 * kind. Packs into one int, the id in the low 24 bits and the kind in the high 8.
 */
public final class ItemKey {
    public static final ItemKeyCompanion Companion = new ItemKeyCompanion();
    public final int id;
    public final int type;

    public ItemKey(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return this.id;
    }

    /**
     * The kind, as the package-event listeners read it: 0 for apps, the items a package change
     * concerns.
     */
    public int getUserId() {
        return this.type;
    }

    public int toPackedInt() {
        return (this.type << 24) | (this.id & 0xFFFFFF);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemKey)) {
            return false;
        }
        ItemKey key = (ItemKey) other;
        return this.id == key.id && this.type == key.type;
    }

    @Override
    public int hashCode() {
        return this.id * 31 + this.type;
    }

    @Override
    public String toString() {
        return "ItemKey(id=" + this.id + ", type=" + this.type + ")";
    }
}
