package app.launcher;

/**
 * A callback that gives an animated property's value for one frame (FrameInfo), in place of the
 * value the animation's keyframes give; kind tells the merged callbacks apart.
 */
public abstract class ValueCallback {
    public final int kind;

    public ValueCallback(int kind) {
        this.kind = kind;
    }

    public abstract Object getResult(FrameInfo frameInfo);
}
