package app.launcher;

import dralalio.launcher.notification.NotificationListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The second task the notification summary dialog hands to runAsync (kind 3, given the bound
 * notification listener), run on the main thread with the sheet and the first task's result (Unit).
 * When the first left batching off, the listener drops the batch manager (BatchAction 20 released
 * it) and reloads the notifications it shows, which no batch holds back now.
 */
public final class ListenerTask implements Function2<Object, Object, Object> {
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

    @Override
    public final Object invoke(Object sheet, Object result) {
        if (!this.host.preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false)
                && this.listener.batchManager != null) {
            this.listener.batchManager = null;
            this.listener.refreshState();
        }
        return Unit.INSTANCE;
    }
}
