package app.launcher;

/** Told when a screen's animation reaches a point it waits for. */
public interface AnimationTracker {
    void track(AnimationSignal signal);
}
