package app.launcher;

/**
 * Registered on a StateDispatcher: told when the app comes to the foreground and when it leaves
 * it.
 */
public interface StateCallback {
    void onStart();

    void onStop();
}
