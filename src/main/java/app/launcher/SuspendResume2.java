/*
 * Suspension state for WeatherLocationRepository.refreshForecast. On resume, invokeSuspend stores
 * the incoming result and calls refreshForecast again with this object as its continuation.
 */
package app.launcher;

import java.lang.ref.WeakReference;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResume2 extends ContinuationImpl {
    public WeakReference cachedRef;
    public boolean completed;
    public boolean interrupted;
    public int label;
    public final WeatherLocationRepository owner;
    public Object value;

    public SuspendResume2(WeatherLocationRepository weatherLocationRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner = weatherLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label before re-entering, in the Kotlin coroutine convention for
        // marking a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshForecast(null, false, false, this);
    }
}
