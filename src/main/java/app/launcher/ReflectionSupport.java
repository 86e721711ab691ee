package app.launcher;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * The Kotlin reflection factory the delegated-property references are made with (Kotlin's own
 * kotlin.jvm.internal.Reflection keeps its factory private).
 */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
