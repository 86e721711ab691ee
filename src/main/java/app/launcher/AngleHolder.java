package app.launcher;

/** A mutable angle in radians, shared between the ticks of an animation loop. */
public final class AngleHolder {
    public double value;
}
