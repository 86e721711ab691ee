package app.launcher;

/**
 * The last tap of a double-tap gesture: when it was and whether one is pending.
 */
public final class TapState {
    public long lastTapTime;
    public boolean tapped;

    public void reset() {
        this.lastTapTime = 0L;
        this.tapped = false;
    }
}
