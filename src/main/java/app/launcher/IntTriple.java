package app.launcher;

/**
 * Mutable holder for three ints. The no-argument constructor sets all three to zero.
 */
public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple() {
        this(0, 0, 0);
    }

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // The argument is ignored; all fields stay zero.
    public IntTriple(int ignored) {
    }
}
