/*
 * Declares two ways to transform an operand: directly, or with a continuation.
 */
package app.launcher;

public interface Transformer {
    public abstract Object apply(TransformContinuation continuation, Object operand);

    public abstract Object transform(Object operand);
}
