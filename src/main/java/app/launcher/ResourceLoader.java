package app.launcher;

/**
 * The launcher's event channel: items that are opened, and the events the screens send, are
 * dispatched through it to whoever listens.
 */
public interface ResourceLoader {
    void dispatch(Object event);
}
