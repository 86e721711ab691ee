package app.launcher;

/**
 * Where the screens of the home list register to follow item changes while they are live.
 */
public interface NodeRegistry {
    void register(ScopedNode node);

    void unregister(ScopedNode node);
}
