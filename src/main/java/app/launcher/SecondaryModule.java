package app.launcher;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Koin module of the card, analytics, storage, crash and token definitions (ActionDispatcher3
 * branch 26, SecondaryModuleBlock); ModuleRegistry includes it.
 */
public abstract class SecondaryModule {
    public static final Module create() {
        return ModuleDSLKt.module(false, new SecondaryModuleBlock());
    }
}
