package app.launcher;

/**
 * The network state the preference list, the app snapshot and the home screen presenter are built with; they only hold it.
 */
public interface NetworkState {
}
