package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function written with apply (a dialog filler such as LauncherPrefsBuilder),
 * handed on as a Kotlin function: invoke runs apply.
 */
public interface SingleArgFunction extends Function1<Object, Object> {
    Object apply(Object obj);

    @Override
    default Object invoke(Object obj) {
        return apply(obj);
    }
}
