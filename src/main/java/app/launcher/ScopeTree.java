package app.launcher;

import java.util.ArrayList;

/**
 * The screens of the home list whose scope is live, in the order they were attached.
 */
public final class ScopeTree {
    public final NodeList nodes = new NodeList();

    public static final class NodeList extends ArrayList<ScopedNode> {
        public void addNode(ScopedNode node) {
            add(node);
        }

        public void removeNode(ScopedNode node) {
            remove(node);
        }
    }
}
