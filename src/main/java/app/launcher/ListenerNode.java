package app.launcher;

import java.util.concurrent.Executor;

/**
 * Singly-linked node holding a task and the executor to run it on.
 */
public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    /**
     * The only field that can change after construction. It starts null.
     */
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public ListenerNode() {
        this.task = null;
        this.executor = null;
    }

    /**
     * Shared node with no task and no executor.
     */
    public static final ListenerNode EMPTY = new ListenerNode();
}
