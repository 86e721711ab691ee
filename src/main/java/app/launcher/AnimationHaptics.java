/*
 * Pairs an animation progress point with the haptic effect to play there, as an immutable value
 * whose equality, hash and text form cover both fields.
 */
package app.launcher;

public final class AnimationHaptics {

    public final float progress;
    public final HapticEffect effect;


    public AnimationHaptics(float progress, HapticEffect effect) {
        this.progress = progress;
        this.effect = effect;
    }

    @Override
    public final boolean equals(Object other) {

        // Equal when progress matches under Float.compare and the effects are equal. Under
        // Float.compare, NaN equals NaN, but 0.0f and -0.0f differ. Effect must not be null here.
        if (this != other) {
            if (other instanceof AnimationHaptics) {

                AnimationHaptics that = (AnimationHaptics) other;

                if (Float.compare(this.progress, that.progress) == 0 && this.effect.equals(that.effect)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }


    @Override
    public final int hashCode() {
        // Hashing the float's bit pattern agrees with Float.compare in equals, so values equal
        // there get the same hash.
        int hash = Float.floatToIntBits(this.progress);
        int result = hash * 31;
        return this.effect.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AnimationHaptics(progress=" + this.progress + ", effect=" + this.effect + ")";
    }

}
