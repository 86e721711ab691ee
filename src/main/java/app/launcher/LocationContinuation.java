/*
 * Holds the suspension state for LocationSource.requestLocation. When resumed, it stores the
 * resumed value and re-enters requestLocation with itself as the continuation, so the call
 * continues from the point saved in label.
 */
package app.launcher;

import dralalio.launcher.weather.location.NoLocationException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LocationContinuation extends ContinuationImpl {
    public final LocationSource locationSource;
    public int label;
    public Object result;

    public LocationContinuation(LocationSource locationSource, Continuation continuationBase) {
        super(continuationBase);
        this.locationSource = locationSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoLocationException {
        this.result = obj;
        // Setting the top bit marks the state as resumed and leaves the lower bits, which hold the
        // resume point, unchanged.
        this.label |= Integer.MIN_VALUE;
        // Can rethrow the NoLocationException declared by requestLocation.
        return this.locationSource.requestLocation(this);
    }
}
