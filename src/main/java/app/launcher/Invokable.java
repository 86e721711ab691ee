package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A block of one argument, e.g. the sheet it fills (SwitchLambda2).
 */
public interface Invokable extends Function1<Object, Object> {
}
