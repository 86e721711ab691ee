package app.launcher;

/**
 * The app's screen host as components get it: runs dialogs and screen flows in whatever activity
 * is shown.
 */
public interface BreakerHost {
}
