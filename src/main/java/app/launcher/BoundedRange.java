package app.launcher;

/** A range of ints given by its two bounds, lower first; subclasses name what the range is of. */
public abstract class BoundedRange {
    public final int first;
    public final int last;

    protected BoundedRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
