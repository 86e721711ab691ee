package app.launcher;

/**
 * The advanced settings' restart row: ends the launcher's process, and the system starts the home
 * screen again.
 */
public final class RestartClick implements ClickCallback {
    @Override
    public boolean onLongClick(ButtonState state) {
        System.exit(0);
        return false;
    }
}
