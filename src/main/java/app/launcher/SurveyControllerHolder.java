/*
 * Holds one Koin module, built once at class initialization from SurveyActionHandlerOrphans(0)
 * with createdAtStart set to false, so its definitions are not eagerly created when Koin starts.
 */
package app.launcher;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class SurveyControllerHolder {

    public static final Module DEFAULT_DISPATCHER = ModuleDSLKt.module(false, new SurveyActionHandlerOrphans(0));

}
