/*
 * Carries the resume state of a suspended collectNotifications call. On resumption it stores the
 * incoming result, flags resumeLabel and re-enters the listener's method with itself as
 * continuation and a null first argument.
 */
package app.launcher;

import dralalio.launcher.notification.NotificationListener;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NotificationListenerContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resultValue;
    public final NotificationListener listener;
    public AppTarget ownerState;

    public NotificationListenerContinuation(NotificationListener listener, Continuation continuation) {
        super(continuation);
        this.listener = listener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower label bits stay unchanged.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.listener.collectNotifications(null, this);
    }
}
