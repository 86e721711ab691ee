/*
 * Holds a NodeArray of nodes with a key, ordinal, tag, time limit, offset and flag, and answers
 * index and value queries on it. The time lookups scan the array and test each node's length,
 * states or getLast result. Several per-index queries only null-check the node and return a fixed
 * value. Equality and hashing cover all seven fields.
 */
package app.launcher;

import java.util.Objects;

public final class Window2 {

    public NodeArray nodes = NodeArray.DEFAULT;
    public Object key;
    public int ordinal;
    /**
     * Upper bound for indexForTimeUs: a time at or above a set limit makes it return -1.
     */
    public long limitUs;
    public long offsetUs;
    public boolean marked;
    public Object tag;

    static {
        // Runs once, when the class is first initialized.
        MessageBuilder.checkValues(0, 1, 2, 3, 4);
    }

    /**
     * Only the last node is ever tested. With size 3 and timeUs 5 the loop breaks at once on index
     * 2. With timeUs -1 it walks i down to -1, giving -1. Long.MIN_VALUE skips the loop, so index
     * 2 is still tested.
     */
    public final int lastIndexForTimeUs(long timeUs) {
        NodeArray nodes = this.nodes;
        int size = nodes.size;
        int i = size - 1;
        if (i == size - 1) {
            // getClass here only forces a NullPointerException if the node is null.
            nodes.get(i).getClass();
        }
        for (; i >= 0 && timeUs != Long.MIN_VALUE; i--) {
            nodes.get(i).getClass();
            if (timeUs >= 0L) {
                break;
            }
        }
        if (i >= 0) {
            Node node = nodes.get(i);
            int length = node.length;
            // A length of -1 accepts the node outright; otherwise some state among its first
            // length entries must be 0 or 1.
            if (length != -1) {
                for (int j = 0; j < length; j++) {
                    int state = node.states[j];
                    if (state == 0 || state == 1) {
                        return i;
                    }
                }
                return -1;
            }
            return i;
        }
        return -1;
    }

    /**
     * Always returns false; for the last index it only null-checks that node.
     */
    public final boolean isLastActive(int nodeIndex) {
        NodeArray nodes = this.nodes;
        int size = nodes.size;
        if (nodeIndex == size - 1 && nodeIndex == --size) {
            nodes.get(nodeIndex).getClass();
        }
        return false;
    }

    public final boolean isActive(int nodeIndex) {
        this.nodes.get(nodeIndex).getClass();
        return false;
    }

    public final long offsetAt(int nodeIndex) {
        this.nodes.get(nodeIndex).getClass();
        return 0L;
    }

    public final long valueAt(int nodeIndex, int valueIndex) {
        Node node = this.nodes.get(nodeIndex);
        // A node with length -1 holds no values, so the unset sentinel is returned instead.
        return node.length != -1 ? node.values[valueIndex] : -9223372036854775807L;
    }

    public final int nextIndexAt(int nodeIndex) {
        return this.nodes.get(nodeIndex).getLast(-1);
    }

    /**
     * Only a negative timeUs can match. For example, timeUs -5 with the limit unset and node 0 of
     * length -1 returns 0, while timeUs 10 returns -1.
     */
    public final int indexForTimeUs(long timeUs) {
        int nodeIndex = -1;
        NodeArray nodes = this.nodes;
        long limitUs = this.limitUs;
        int size = nodes.size;
        // -9223372036854775807L marks an unset limit.
        if (timeUs != Long.MIN_VALUE && (limitUs == -9223372036854775807L || timeUs < limitUs)) {
            int i = 0;
            while (true) {
                if (i >= size) {
                    i = -1;
                    break;
                }
                nodes.get(i).getClass();
                nodes.get(i).getClass();
                if (0 > timeUs) {
                    Node node = nodes.get(i);
                    int length = node.length;
                    if (length == -1 || node.getLast(-1) < length) {
                        break;
                    }
                }
                i++;
            }
            int found = i < size ? i : -1;
            if (found != -1) {
                if (limitUs == -9223372036854775807L) {
                    nodeIndex = found;
                } else {
                    nodes.get(found).getClass();
                    // With a limit set, a match is kept only when the limit is not negative.
                    if (0 <= limitUs) {
                        nodeIndex = found;
                    }
                }
                return nodeIndex;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares exact classes, not instanceof; null never equals.
            if (obj == null || !Window2.class.equals(obj.getClass())) {
                return false;
            }
            Window2 other = (Window2) obj;
            if (!Objects.equals(this.tag, other.tag) || !Objects.equals(this.key, other.key) || this.ordinal != other.ordinal || this.limitUs != other.limitUs || this.offsetUs != other.offsetUs || this.marked != other.marked || !Objects.equals(this.nodes, other.nodes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.tag;
        int hashCode = (217 + (obj == null ? 0 : obj.hashCode())) * 31;
        Object obj2 = this.key;
        // Longs fold their high and low 32 bits by XOR, as Long.hashCode does. The fields used are
        // the same as in equals, so equal objects hash alike.
        int hashCode2 = (((((hashCode + (obj2 != null ? obj2.hashCode() : 0)) * 31) + this.ordinal) * 31) + ((int) (this.limitUs ^ (this.limitUs >>> 32)))) * 31;
        long j = this.offsetUs;
        return ((((hashCode2 + ((int) (j ^ (j >>> 32)))) * 31) + (this.marked ? 1 : 0)) * 31) + this.nodes.hashCode();
    }
}
