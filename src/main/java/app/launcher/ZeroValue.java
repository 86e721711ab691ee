package app.launcher;

/**
 * Fieldless value type: equals is true for any two instances of exactly this class and false for
 * null or other classes, and every instance returns the same constant hash.
 */
public final class ZeroValue {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZeroValue.class != obj.getClass()) {
            return false;
        }
        ZeroValue other = (ZeroValue) obj;
        return Float.compare(0f, 0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0f) + 16337;
    }
}
