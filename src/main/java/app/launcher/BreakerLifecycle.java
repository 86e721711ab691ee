package app.launcher;

/**
 * Told when a watched setting changes.
 */
public interface BreakerLifecycle {
    void onChanged(PrefsChangeEvent event);
}
