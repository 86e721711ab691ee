package app.launcher;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Koin module of the invite, billing and menu definitions (DialogActionDispatcher branch 14);
 * ModuleRegistry includes it.
 */
public abstract class SupplementalModule {
    public static final Module create() {
        return ModuleDSLKt.module(false, new DialogActionDispatcher(14));
    }
}
