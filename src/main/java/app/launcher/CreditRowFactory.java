package app.launcher;

/** The credits' name-row factory as the list load calls it; RowFactory is the one in use. */
public abstract class CreditRowFactory {
    /**
     * Kotlin's default-argument form, as RowFactory.create$default: bit 8 of mask leaves out emoji,
     * bit 16 leaves out extra. size is the row count of the whole list; the row draws no colours
     * from it.
     */
    public static ListItem3 create(CreditRowFactory factory, String text, ListSize size, int index, String emoji, String extra, HapticEffect haptic, int mask) {
        return RowFactory.create$default((RowFactory) factory, text, null, index, emoji, extra, haptic, mask);
    }
}
