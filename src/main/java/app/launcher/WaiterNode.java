package app.launcher;

public final class WaiterNode {
    /**
     * Shared node created without capturing any thread.
     */
    public static final WaiterNode SHARED = new WaiterNode(0);
    public volatile WaiterNode next;
    public volatile Thread thread;

    public WaiterNode() {
        // Records the creating thread so it can later be woken.
        FutureSupport.updater.putThread(this, Thread.currentThread());
    }

    /** Creates a node without recording the calling thread. */
    public WaiterNode(int marker) {
    }
}
