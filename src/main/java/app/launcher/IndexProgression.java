package app.launcher;

/** Integer positions from first to last (both included) by step, as Kotlin's IntProgression. */
public class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
