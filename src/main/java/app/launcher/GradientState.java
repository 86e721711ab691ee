package app.launcher;

/**
 * The gradient a drawable state fills its shape with.
 */
public final class GradientState {
}
