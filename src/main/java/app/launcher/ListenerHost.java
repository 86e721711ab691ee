package app.launcher;

/**
 * A source that keeps listeners and is told as one is added or removed, so it can subscribe to
 * what it relays only while someone listens.
 */
public interface ListenerHost {
    void onListenerAdded(Object listener);

    void onListenerRemoved(Object listener);
}
