/*
 * Carries the resume state of a suspended showWeatherUpdate call on a WeatherLocationRepository.
 * When the coroutine resumes, invokeSuspend records the delivered result, flags the label and
 * calls back into the same method with this continuation.
 */
package app.launcher;

import java.lang.ref.WeakReference;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateWeatherContinuation extends ContinuationImpl {
    public boolean savedFlag0;
    public Object result;
    public int label;
    public boolean savedFlag1;
    public WeakReference savedReference;
    public final WeatherLocationRepository repository;

    public UpdateWeatherContinuation(WeatherLocationRepository weatherLocationRepository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = weatherLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption of the suspended update
        this.label |= Integer.MIN_VALUE;
        // The returned value may be the coroutine suspension marker rather than a finished value.
        Object outcome = this.repository.showWeatherUpdate(null, false, false, this);
        return outcome;
    }
}
