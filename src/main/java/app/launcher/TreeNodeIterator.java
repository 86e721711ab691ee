/*
 * Walks a chain of TreeNode links from a start node up to and including an end node, following
 * left or right links according to mode. remove keeps the iterator usable when a node leaves the
 * chain by moving end and next off that node.
 */
package app.launcher;

import java.util.Iterator;

public final class TreeNodeIterator extends TreeNodeBase implements Iterator {

    // 0 walks via left links, anything else via right links.
    public final int mode;

    public TreeNode end;

    public TreeNode next;

    public TreeNodeIterator(TreeNode start, TreeNode end, int i) {
        super();
        this.mode = i;
        this.end = end;
        this.next = start;
    }

    public final TreeNode step(TreeNode node) {
        switch (this.mode) {
            case 0:
                return node.left;
            default:
                return node.right;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        TreeNode node = this.next;
        TreeNode last = this.end;
        // The end node is still returned, but nothing follows it. A null end also stops the walk
        // after a single node.
        this.next = (node == last || last == null) ? null : step(node);
        return node;
    }

    @Override
    public final void remove(TreeNode node) {
        if (this.end == node && node == this.next) {
            this.next = null;
            this.end = null;
        }
        // End moves one link back, against the walk direction, so that it stays on a node still in
        // the chain.
        if (this.end == node) {
            TreeNode replacement = this.end;
            switch (this.mode) {
                case 0:
                    replacement = replacement.right;
                    break;
                default:
                    replacement = replacement.left;
                    break;
            }
            this.end = replacement;
        }
        TreeNode current = this.next;
        if (current == node) {
            this.next = (current == this.end || this.end == null) ? null : step(current);
        }
    }
}
