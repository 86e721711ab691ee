/*
 * Interpolates a custom attribute that carries several values between keyframes, then applies the
 * result to a view. setup must run before apply. It builds the curve from the keyframes, keyed by
 * position, and sizes the values buffer that apply reuses. apply fills that buffer for a position
 * and passes it to the first keyframe's values object, which writes it to the view.
 */
package app.launcher;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class CustomAttributeSpline extends CustomAttributeBase {
    public SparseArray keyframes;
    public float[] values;

    @Override
    public final void setPoint(int i, float f) {
        // Points come only from the keyframes map in setup, so setting a single point is rejected.
        throw new RuntimeException("call of custom attribute setPoint");
    }

    @Override
    public final void apply(View view, float f) {
        CurveFit curveFit = this.curve;
        curveFit.interpolate(f, this.values);
        KeyframeValues keyframeValues = (KeyframeValues) this.keyframes.valueAt(0);
        float[] fArr = this.values;
        KeyframeApplier.apply(keyframeValues, view, fArr);
    }

    @Override
    public final void setup(int i) {
        SparseArray sparseArray = this.keyframes;
        int size = sparseArray.size();
        int valueCount = ((KeyframeValues) sparseArray.valueAt(0)).valueCount();

        int[] iArr = {size, valueCount};
        double[] dArr = new double[size];
        this.values = new float[valueCount];
        double[][] dArr2 = (double[][]) Array.newInstance((Class<?>) Double.TYPE, iArr);
        for (int i2 = 0; i2 < size; i2++) {
            int keyAt = sparseArray.keyAt(i2);
            KeyframeValues keyframeValues = (KeyframeValues) sparseArray.valueAt(i2);
            // Keys are percentages scaled to the 0 to 1 range: a key of 50 becomes position 0.5.
            dArr[i2] = keyAt * 0.01d;
            // values serves as scratch space: each keyframe fills it, and the loop then copies it
            // into that keyframe's row.
            keyframeValues.fill(this.values);
            for (int i3 = 0; i3 < this.values.length; i3++) {
                dArr2[i2][i3] = this.values[i3];
            }
        }
        this.curve = CurveFit.create(i, dArr, dArr2);
    }
}
