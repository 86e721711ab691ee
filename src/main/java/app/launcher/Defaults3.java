/*
 * Holds one shared Koin module, created once when the class initializes.
 */
package app.launcher;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import b.SetupFunction;

public abstract class Defaults3 {
    public static final Module defaultValue = ModuleDSLKt.module(false, new SetupFunction(5));
}
