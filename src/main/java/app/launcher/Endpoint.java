/*
 * Two singleton ends that bound a ComparableRange without a value: MIN compares below anything but
 * itself and MAX above. Each writes only its own side of a range's text, the opening "(-∞" for MIN
 * and the closing "+∞)" for MAX.
 */
package app.launcher;

/**
 * The two unbounded ends of a {@link ComparableRange}: MIN lies below every value and MAX above
 * every value.
 */
public abstract class Endpoint extends ComparableValue {
    public static final Endpoint MIN = new Endpoint() {
        @Override
        public int compareValue(ComparableValue other) {
            // MIN is equal only to itself: MIN against MIN gives 0 and MIN against MAX gives -1.
            return other == this ? 0 : -1;
        }

        @Override
        public void appendTo(StringBuilder output) {
            output.append("(-\u221e");
        }

        @Override
        public void appendRepr(StringBuilder output) {
            // MIN is written only as an opening end, never as a closing one.
            throw new AssertionError();
        }

        @Override
        public String toString() {
            return "-\u221e";
        }
    };

    public static final Endpoint MAX = new Endpoint() {
        @Override
        public int compareValue(ComparableValue other) {
            return other == this ? 0 : 1;
        }

        @Override
        public void appendTo(StringBuilder output) {
            throw new AssertionError();
        }

        @Override
        public void appendRepr(StringBuilder output) {
            output.append("+\u221e)");
        }

        @Override
        public String toString() {
            return "+\u221e";
        }
    };

    @Override
    public final int hashCode() {
        // Each end is a single instance, so identity hashing agrees with reference equality.
        return System.identityHashCode(this);
    }

    @Override
    public final int compareTo(Object other) {
        return compareValue((ComparableValue) other);
    }
}
