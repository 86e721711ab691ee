package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Computes a value when asked; as a Function0 its invoke hands on to compute.
 */
public interface NoArgFunction extends Function0 {
    Object compute();

    @Override
    default Object invoke() {
        return compute();
    }
}
