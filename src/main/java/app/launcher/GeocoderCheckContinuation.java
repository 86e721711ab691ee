/*
 * Runs one of four small suspend bodies, chosen by lambdaIndex. Index 0 and 1 return null, index 2
 * returns Unit, and any other index reports whether a geocoder is present. create copies the index
 * into a fresh instance, and invoke either returns directly or runs that copy at once through
 * invokeSuspend. The copy finishes without suspending, so the value comes back to the caller
 * synchronously.
 */
package app.launcher;

import android.content.Context;
import android.location.Geocoder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class GeocoderCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body to run. Values of 3 and above, and any negative value, all take the default
     * branch.
     */
    public final int lambdaIndex;

    public GeocoderCheckContinuation(int arity, int lambdaIndex, Continuation completion) {
        super(arity, completion);
        this.lambdaIndex = lambdaIndex;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (lambdaIndex) {
            case 0:

                // If the resumed result holds a failure, its exception is rethrown before any body
                // runs.
                ResultKt.throwOnFailure(result);
                return null;
            case 1:

                ResultKt.throwOnFailure(result);
                return null;
            case 2:

                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:

                ResultKt.throwOnFailure(result);
                // Returns the platform's answer as a boxed Boolean, because the method returns
                // Object.
                return Geocoder.isPresent();
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, so each copy keeps only the same lambdaIndex and arity 2.
        switch (lambdaIndex) {
            case 0:
                return new GeocoderCheckContinuation(2, 0, completion);
            case 1:
                return new GeocoderCheckContinuation(2, 1, completion);
            case 2:
                return new GeocoderCheckContinuation(2, 2, completion);
            default:
                return new GeocoderCheckContinuation(2, 3, completion);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation c;
        switch (lambdaIndex) {
            case 0:
                c = (Continuation) continuation;
                c = create((Context) receiver, c);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return null;
            case 1:
                c = (Continuation) continuation;
                c = create((Context) receiver, c);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return null;
            case 2:
                c = (Continuation) continuation;
                // The copy runs at once with Unit. The call never suspends and returns Unit to the
                // caller.
                c = (GeocoderCheckContinuation) create((FlowCollector) receiver, c);
                Unit unit = Unit.INSTANCE;
                ((GeocoderCheckContinuation) c).invokeSuspend(unit);
                return unit;
            default:
                c = (Continuation) continuation;
                c = (GeocoderCheckContinuation) create((CoroutineScope) receiver, c);
                // The geocoder check from a fresh copy becomes the result of invoke itself.
                return ((GeocoderCheckContinuation) c).invokeSuspend(Unit.INSTANCE);
        }
    }
}
