package app.launcher;

/**
 * Base of the sort keys of encoded values: keys order first by their rank, a key's major type
 * taken from the top three bits of its initial byte.
 */
public abstract class SortKeyBase implements Comparable {
    public abstract int getSortRank();

    /** The major type held in the top three bits of an initial byte. */
    public final int baseRank(byte initialByte) {
        return (initialByte >> 5) & 7;
    }
}
