package app.launcher;

/**
 * Something that must hear about a node being unlinked from the chain it walks.
 */
public abstract class TreeNodeBase {
    public abstract void remove(TreeNode node);
}
