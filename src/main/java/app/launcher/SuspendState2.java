/*
 * Resumption state for CalendarPresenter.process, holding the saved scope, progress label and last
 * result between suspensions.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendState2 extends ContinuationImpl {
    public CoroutineScope2 savedState;
    public int label;
    public Object result;
    public final CalendarPresenter owner;

    public SuspendState2(CalendarPresenter calendarPresenter, Continuation calendarPresenterImplContext) {
        super(calendarPresenterImplContext);
        this.owner = calendarPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters process with a null first argument and this
        // object, whose fields hold everything saved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
