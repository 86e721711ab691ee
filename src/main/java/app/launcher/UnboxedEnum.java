package app.launcher;

/**
 * Enum values handed around as ints hold ordinal + 1, so 0 (none) gives ordinal -1.
 */
public final class UnboxedEnum {
    private UnboxedEnum() {}

    public static int ordinal(int value) {
        return value - 1;
    }
}
