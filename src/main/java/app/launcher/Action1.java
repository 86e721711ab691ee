package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument step that can also be handed on as a Kotlin function (a dialog filler given to
 * BreakerHost, for one): invoke runs it.
 */
public interface Action1 extends Function1<Object, Object> {
    Object run(Object query);

    @Override
    default Object invoke(Object query) {
        return run(query);
    }
}
