package app.launcher;

/**
 * The companion of ItemKey: reads a key back from its packed int (id in the low 24 bits, kind in
 * the high 8).
 */
public final class ItemKeyCompanion {
    public ItemKey fromPackedInt(int packed) {
        return new ItemKey(packed & 0xFFFFFF, packed >>> 24);
    }
}
