package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Produces a value when asked; as a Function0 its invoke hands on to get, so a producer can back a
 * Kotlin lazy value.
 */
public interface ValueProducer extends Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
