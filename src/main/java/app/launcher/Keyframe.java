/*
 * Immutable pair of an int index and a float weight.
 */
package app.launcher;

public final class Keyframe {

    public final int index;
    public final float weight;

    public Keyframe(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }
}
