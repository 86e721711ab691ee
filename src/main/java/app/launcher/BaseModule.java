package app.launcher;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Koin module of the base repositories, databases and dispatchers (ActionDispatcher3's last
 * branch); ModuleRegistry includes it.
 */
public abstract class BaseModule {
    public static final Module create() {
        return ModuleDSLKt.module(false, new ActionDispatcher3(29));
    }
}
