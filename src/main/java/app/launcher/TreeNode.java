package app.launcher;

import java.util.Map;

/**
 * A key and value linked to the node before it (left) and after it (right) in insertion order.
 */
public class TreeNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public TreeNode right;

    public TreeNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
