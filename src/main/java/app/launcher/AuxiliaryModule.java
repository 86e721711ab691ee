package app.launcher;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

import kotlin.jvm.functions.Function1;

/**
 * Koin module of the wallpaper and theme-wallpaper definitions (StepAction branch 18);
 * ModuleRegistry includes it.
 */
public abstract class AuxiliaryModule {
    public static final Module create() {
        return ModuleDSLKt.module(false, (Function1) new StepAction(18));
    }
}
