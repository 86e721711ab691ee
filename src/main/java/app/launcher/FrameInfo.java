package app.launcher;

/**
 * One frame of an animated property, as a ValueCallback is asked for its value: the current
 * keyframe's frames and values, and the progress through that keyframe (linear and interpolated)
 * and through the whole animation.
 */
public final class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
