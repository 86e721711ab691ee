/*
 * Wraps a Lottie point keyframe and precomputes the Path a value follows from start to end. The
 * constructor copies the source's values, interpolators and frame range, keeps the source for its
 * control points, then builds the path at once.
 */
package app.launcher;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

public final class CubicPathKeyframe extends Keyframe<PointF> {

    public final Keyframe<PointF> source;
    /**
     * Stays null when either endpoint is missing or both points are equal, so callers must allow
     * for no path.
     */
    public Path path;

    public CubicPathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.source = keyframe;
        createPath();
    }

    public final void createPath() {
        boolean equal = this.endValue != null && this.startValue != null && ((PointF) this.startValue).equals(((PointF) this.endValue).x, ((PointF) this.endValue).y);
        if (this.startValue == null || this.endValue == null || equal) {
            return;
        }
        PointF start = (PointF) this.startValue;
        PointF end = (PointF) this.endValue;
        PointF cubicCtrlPt1 = this.source.pathCp1;
        PointF cubicCtrlPt2 = this.source.pathCp2;
        Matrix identity = MatrixHolder.identity;
        Path shapePath = new Path();
        shapePath.moveTo(start.x, start.y);
        // Control points are offsets from the endpoints; if either is missing, or both have zero
        // length, a straight line is drawn instead.
        if (cubicCtrlPt1 == null || cubicCtrlPt2 == null || (cubicCtrlPt1.length() == 0.0f && cubicCtrlPt2.length() == 0.0f)) {
            shapePath.lineTo(end.x, end.y);
        } else {
            // Example: start (0,0), end (10,0), cp1 (2,3), cp2 (-2,3) give control points (2,3)
            // and (8,3).
            shapePath.cubicTo(start.x + cubicCtrlPt1.x, start.y + cubicCtrlPt1.y, end.x + cubicCtrlPt2.x, end.y + cubicCtrlPt2.y, end.x, end.y);
        }
        this.path = shapePath;
    }
}
