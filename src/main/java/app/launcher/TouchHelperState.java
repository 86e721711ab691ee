package app.launcher;

/**
 * Whether rows of the home list may be dragged to a new place now (while the list is edited).
 */
public final class TouchHelperState {
    public boolean dragEnabled;
}
