package app.launcher;

/**
 * Hashes of enum constants kept as their switch ordinals.
 */
public final class EnumHashes {
    private EnumHashes() {
    }

    public static int hashOf(int ordinal) {
        return Integer.hashCode(ordinal);
    }
}
