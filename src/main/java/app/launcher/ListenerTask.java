package app.launcher;

import dralalio.launcher.notification.NotificationListener;
import kotlin.coroutines.Continuation;

/**
 * The second task the notification summary dialog hands to runAsync (kind 3, given the bound
 * notification listener). What it does stands nowhere in these sources; kept as the call gives
 * it: not a function, so runAsync runs nothing for it.
 */
public final class ListenerTask {
    public final SurveyStepTwentyOne host;
    public final NotificationListener listener;
    public final Continuation completion;
    public final int kind;

    public ListenerTask(SurveyStepTwentyOne host, NotificationListener listener, Continuation completion, int kind) {
        this.host = host;
        this.listener = listener;
        this.completion = completion;
        this.kind = kind;
    }
}
