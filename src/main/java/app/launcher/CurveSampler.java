/*
 * Precomputes count samples of a function that must return a Number: sample i is function(i /
 * count), so count 4 evaluates at 0, 0.25, 0.5 and 0.75, never at 1. A count of 0 gives an empty
 * array.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class CurveSampler {
    public static final CurveSamplerCompanion Companion = new CurveSamplerCompanion();
    public final int count;
    public final Function1 function;
    public final double[] samples;

    public CurveSampler(int count, Function1 function) {
        this.count = count;
        this.function = function;
        double[] result = new double[count];
        for (int i = 0; i < count; i++) {
            Object apply = function.invoke(i / (double) count);
            result[i] = ((Number) apply).doubleValue();
        }
        this.samples = result;
    }
}
