package app.launcher;

/**
 * Told each time a screen of the home list committed its rows.
 */
public interface NodeStateListener {
    void commit(ScopedNode node);
}
