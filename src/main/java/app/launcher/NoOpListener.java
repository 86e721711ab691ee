package app.launcher;

public final class NoOpListener implements Listener {
}
