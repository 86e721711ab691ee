package app.launcher;

/**
 * One step of the field-by-field hash of the value classes: the hash so far plus the field's
 * hash, times the multiplier.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    public static int combineString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
