package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Koin definition of an instance that already exists: whatever scope and parameters it is asked
 * with, it hands back the instance it was built with.
 */
public final class ConstantDefinition implements Function2 {
    public final int kind;
    public final Object instance;

    public ConstantDefinition(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        return this.instance;
    }
}
