package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A wrapper that names the function it wraps; two wrappers of the same function are equal.
 */
public interface Keyed {
    Function1 key();
}
