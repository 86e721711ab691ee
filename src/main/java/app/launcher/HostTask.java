package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The first task the notification summary dialog hands to runAsync, label 11: its text (turn
 * notification batching off when it is on, no app is chosen and silent batching is off) stands
 * as label 11 of LauncherCoroutineOrphans, which waits on SurveyStepTwentyOne.registry and
 * batchReceivers. Kept here as the call gives it: not a function yet, so runAsync runs nothing for it.
 */
public final class HostTask {
    public final SurveyStepTwentyOne host;
    public final Continuation completion;
    public final int label;

    public HostTask(SurveyStepTwentyOne host, Continuation completion, int label) {
        this.host = host;
        this.completion = completion;
        this.label = label;
    }
}
