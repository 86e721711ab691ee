package app.launcher;

/**
 * The home screen's state that shows or hides the private space.
 */
public interface UiState {
    void update(boolean hidePrivateSpace);
}
