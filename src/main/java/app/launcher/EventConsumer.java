package app.launcher;

/**
 * Takes one event.
 */
public interface EventConsumer {
    void accept(Object obj);
}
