package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/**
 * The first task the notification summary dialog hands to runAsync: a suspend block given the
 * sheet, run off the main thread. Its body is label 11 of LauncherCoroutine (the label it is
 * built with): batching is turned off when it is on, no app is batched and silent batching is off.
 */
public final class HostTask implements Function2<Object, Object, Object>, SuspendFunction {
    public final SurveyStepTwentyOne host;
    public final Continuation completion;
    public final int label;

    public HostTask(SurveyStepTwentyOne host, Continuation completion, int label) {
        this.host = host;
        this.completion = completion;
        this.label = label;
    }

    @Override
    public final Object invoke(Object sheet, Object continuation) {
        return new LauncherCoroutine(this.host, this.completion, this.label).invoke(sheet, continuation);
    }
}
