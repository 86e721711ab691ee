package app.launcher;

/**
 * Three numbers read together, most significant first (BigIntegerSupplier packs them into one).
 */
public final class ValueTriple {
    public final int first;
    public final int second;
    public final int third;

    public ValueTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
