package app.launcher;

import dralalio.launcher.weather.location.NoLocationException;

/**
 * Resumption frame for requestLocation, holding its result and state label.
 */
public final class LocationContinuation extends ContinuationBase {
    public final LocationSource locationSource;
    public int label;
    public Object result;

    public LocationContinuation(LocationSource locationSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.locationSource = locationSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoLocationException {
        this.result = obj;
        // The sign bit marks a resumption; the lower bits still hold the suspend state.
        this.label |= Integer.MIN_VALUE;
        return this.locationSource.requestLocation(this);
    }
}
