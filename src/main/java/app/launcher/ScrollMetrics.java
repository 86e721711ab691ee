package app.launcher;

/**
 * Where the side scrollbar may sit on the home screen: the space kept free above it (status bar
 * and toolbar) and below it (navigation bar and dock), and its distance from the screen edge with
 * gesture navigation and without.
 */
public final class ScrollMetrics {
    public float topOffset;
    public float bottomOffset;
    public float gestureInset;
    public float sideInset;

    public ScrollMetrics(float topOffset, float bottomOffset, float gestureInset, float sideInset) {
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.gestureInset = gestureInset;
        this.sideInset = sideInset;
    }
}
