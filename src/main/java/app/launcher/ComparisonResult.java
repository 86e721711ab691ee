/*
 * Terminal state of a NumberOps comparison chain: once a result is fixed, every compare,
 * compareInts, logicalAnd and logicalOr step returns this same object unchanged, and signum
 * reports the stored result.
 */
package app.launcher;

import java.util.Comparator;

/**
 * A comparison chain whose result is settled: later steps are ignored.
 */
public final class ComparisonResult extends NumberOps {
    public final int result;

    public ComparisonResult(int result) {
        this.result = result;
    }

    /**
     * Arguments are ignored, so a settled chain never runs the comparator.
     */
    @Override
    public final NumberOps compare(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final NumberOps compareInts(int left, int right) {
        return this;
    }

    @Override
    public final NumberOps logicalAnd(boolean left, boolean right) {
        return this;
    }

    @Override
    public final NumberOps logicalOr(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int signum() {
        return this.result;
    }
}
