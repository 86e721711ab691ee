package app.launcher;

/**
 * The space kept free above the search screen's rows, in pixels.
 */
public final class InsetSpec {
    public final int top;

    public InsetSpec(int top) {
        this.top = top;
    }
}
