package app.launcher;

/**
 * An event of the home screen carrying a vertical distance; kind 5 is a move of the finger on the
 * side scrollbar.
 */
public final class ScrollDelta {
    public final int kind;
    public final float delta;

    public ScrollDelta(int kind, float delta) {
        this.kind = kind;
        this.delta = delta;
    }
}
