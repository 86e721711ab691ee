/*
 * A BoundedRange built from two ints, both passed straight to the superclass constructor.
 */
package app.launcher;

public final class PairedIntRange extends BoundedRange {
    public PairedIntRange(int i, int i2) {
        super(i, i2);
    }
}
