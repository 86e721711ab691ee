package app.launcher;

/**
 * The values of one animation frame a frame callback is asked about: position (x, y), the start
 * and end values of the keyframe, size (width, height) and progress (fraction).
 */
public final class FrameParams {
    public float x;
    public float y;
    public Object start;
    public Object end;
    public float width;
    public float height;
    public float fraction;
}
