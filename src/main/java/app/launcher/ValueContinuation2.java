/*
 * Continuation object for RecentAlarmsLoader.collectRecentAlarms, which resumes that call with the
 * value it receives.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ValueContinuation2 extends ContinuationImpl {

    public int resultFlags;
    public Object result;


    public final RecentAlarmsLoader owner;

    public ValueContinuation2(RecentAlarmsLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultFlags, keeping the other bits, before re-entering
        // collectRecentAlarms with this same object.
        resultFlags = resultFlags | Integer.MIN_VALUE;
        return owner.collectRecentAlarms(this);
    }

}
