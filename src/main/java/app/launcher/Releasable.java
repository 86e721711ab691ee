package app.launcher;

/**
 * Holds something (listeners, a registration) until it is released.
 */
public interface Releasable {
    void release();
}
