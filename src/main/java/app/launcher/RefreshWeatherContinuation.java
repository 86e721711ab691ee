/*
 * Kotlin coroutine continuation that resumes WeatherLocationRepository.updateWeatherIfNeeded after
 * it suspends. On resume, invokeSuspend stores the delivered value in result and sets the top bit
 * of resultFlags, not label. It then calls the method again with null, false and itself as the
 * continuation.
 */
package app.launcher;

import java.lang.ref.WeakReference;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshWeatherContinuation extends ContinuationImpl {
    public int label;
    public final WeatherLocationRepository owner;
    public Object result;
    public int resultFlags;
    public boolean started;
    public WeakReference ownerRef;

    public RefreshWeatherContinuation(WeatherLocationRepository weatherLocationRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner = weatherLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.updateWeatherIfNeeded(null, false, this);
    }
}
