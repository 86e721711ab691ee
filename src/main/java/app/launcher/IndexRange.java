package app.launcher;

/**
 * The positions of a text or list: from start up to end, end left out, by step; so for
 * (0, length, 1) last is length - 1, the last index. An empty range has last below start.
 */
public final class IndexRange extends IndexProgression {

    public IndexRange(int start, int end, int step) {
        super(start, end > start ? start + (end - 1 - start) / step * step : start - 1, step);
    }
}
