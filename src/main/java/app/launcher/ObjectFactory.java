package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Makes an object on demand. It is a Kotlin Function0, so {@code lazy} takes it as the
 * initializer: invoke hands on to create.
 */
public interface ObjectFactory extends Function0<Object> {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
