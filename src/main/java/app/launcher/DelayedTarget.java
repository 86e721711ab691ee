package app.launcher;

/**
 * Receives the delayed refreshes that {@link DelayedRunnable} posts: widgets or media.
 */
public interface DelayedTarget {
    void applyWidgets(boolean force);

    void applyMedia();
}
