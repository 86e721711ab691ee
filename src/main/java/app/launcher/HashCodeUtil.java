package app.launcher;

/** The hash steps of the style classes' generated hashCode methods. */
public final class HashCodeUtil {
    private HashCodeUtil() {
    }

    /** Adds the float's hash to the running result, then multiplies by the next field's weight. */
    public static int mixFloat(float value, int result, int weight) {
        return (result + Float.hashCode(value)) * weight;
    }
}
