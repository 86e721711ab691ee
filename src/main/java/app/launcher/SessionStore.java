package app.launcher;

/**
 * The session store the prefs store is built with; the settings read it as a DefaultSessionStore.
 */
public interface SessionStore {
}
