package app.launcher;

/** What search and the recent-apps lists ask of the Sesame integration. */
public interface SesameBridge {
    boolean isAvailable();
}
