package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A block of two arguments, e.g. an entry and the view it is bound to.
 */
public interface Invokable2 extends Function2<Object, Object, Object> {
}
