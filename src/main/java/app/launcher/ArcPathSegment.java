/*
 * Wraps a PathSink and forwards each corner-radius call with the start y moved up by offsetY,
 * while reporting itself as specialized.
 */
package app.launcher;

public final class ArcPathSegment extends AutostartCompat {
    public final PathSink path;
    public final float offsetY;

    public ArcPathSegment(PathSink path, float offsetY) {
        super(0);
        this.path = path;
        this.offsetY = offsetY;
    }

    @Override
    public final void applyCornerRadius(float startX, float startY, float corner, PathConfig options) {
        // Only startY is shifted: startY 40 with offsetY 10 reaches the wrapped path as 30.
        this.path.applyCornerRadius(startX, startY - this.offsetY, corner, options);
    }

    @Override
    public final boolean isSpecialized() {
        return true;
    }
}
