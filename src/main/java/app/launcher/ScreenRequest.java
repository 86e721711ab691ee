package app.launcher;

/**
 * A request to show a screen of the navigator in a mode.
 */
public final class ScreenRequest {
    public final Destination screen;
    public final int mode;

    public ScreenRequest(Destination screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }
}
