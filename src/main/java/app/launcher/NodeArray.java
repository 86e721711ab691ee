package app.launcher;

import java.util.Arrays;

/**
 * The groups ({@link Node}s) of a {@link Window2}, in order; {@link #DEFAULT} has none.
 */
public final class NodeArray {
    public static final NodeArray DEFAULT = new NodeArray(new Node[0]);

    public final Node[] nodes;
    public final int size;

    public NodeArray(Node[] nodes) {
        this.nodes = nodes;
        this.size = nodes.length;
    }

    public final Node get(int index) {
        return nodes[index];
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NodeArray && Arrays.equals(nodes, ((NodeArray) obj).nodes));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(nodes);
    }
}
