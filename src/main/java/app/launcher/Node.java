package app.launcher;

/**
 * One group of entries in a {@link Window2}: how many entries it has (-1 while unknown), each
 * entry's state (0 and 1 mean it can still be played, higher states that it is done) and each
 * entry's value in microseconds.
 */
public final class Node {
    public final int length;
    public final int[] states;
    public final long[] values;

    public Node(int length, int[] states, long[] values) {
        this.length = length;
        this.states = states;
        this.values = values;
    }

    /**
     * The first entry after lastIndex whose state is 0 or 1, or {@link #states}' length when there
     * is none (pass -1 to search from the start).
     */
    public final int getLast(int lastIndex) {
        int next = lastIndex + 1;
        while (next < states.length && states[next] != 0 && states[next] != 1) {
            next++;
        }
        return next;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Node)) {
            return false;
        }
        Node other = (Node) obj;
        return length == other.length && java.util.Arrays.equals(states, other.states) && java.util.Arrays.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return (length * 31 + java.util.Arrays.hashCode(states)) * 31 + java.util.Arrays.hashCode(values);
    }
}
