package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The weight of a launch by when it happened in the thirty-day window (0 its start, 1 now): a
 * launch now weighs 1 and the weight halves for every week it lies further back.
 */
public final class DecayFunction implements Function1 {
    public final int kind;

    public DecayFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position) {
        double t = ((Number) position).doubleValue();
        double daysAgo = (1.0 - t) * 30.0;
        return Math.pow(0.5, daysAgo / 7.0);
    }
}
