package app.launcher;

/** Tells one config listener, on the config executor, that a key was read from a snapshot. */
public final class ListenerNotifier implements Runnable {
    public final ConfigListener listener;
    public final String key;
    public final ConfigSnapshot snapshot;
    /** The count of reads this notice stands for. */
    public final int reads;

    public ListenerNotifier(ConfigListener listener, String key, ConfigSnapshot snapshot, int reads) {
        this.listener = listener;
        this.key = key;
        this.snapshot = snapshot;
        this.reads = reads;
    }

    @Override
    public void run() {
        for (int i = 0; i < reads; i++) {
            listener.onValueRead(key, snapshot);
        }
    }
}
