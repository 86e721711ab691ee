/*
 * Runs one of two location lookups as a Kotlin suspend lambda, picked by caseIndex: case 3 loads
 * the weather preferences result for a LatLng point, and case 4 geocodes a place name to its first
 * usable address. The coroutine machinery calls invoke, which uses create to build a fresh copy
 * bound to the new continuation and then runs invokeSuspend on it. The source and input fields
 * carry the search model and the argument across that copy.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class DrawableIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in invokeSuspend and create; only 3 and 4 have a body, and any other
     * value ends in NoWhenBranchMatchedException.
     */
    public final int caseIndex;
    /**
     * The LocationSearchModel whose preferences field both branches read.
     */
    public final Object source;
    /**
     * The lookup argument: a LatLng for case 3, a String place name for case 4.
     */
    public final Object input;

    public DrawableIconLoader(Object source, Object input, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.source = source;
        this.input = input;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.caseIndex) {
                case 3: {
                    // Rethrows a failure carried in the resumed result before any work starts.
                    ResultKt.throwOnFailure(result);
                    LocationSearchModel searchModel = (LocationSearchModel) this.source;
                    LatLng geoPoint = (LatLng) this.input;
                    WeatherPreferences2 weatherPreferences2 = searchModel.preferences;
                    return ((WeatherPreferencesImpl) weatherPreferences2).loadForPoint(geoPoint);
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    LocationSearchModel searchModel2 = (LocationSearchModel) this.source;
                    String str = (String) this.input;
                    WeatherPreferencesImpl preferencesImpl = (WeatherPreferencesImpl) searchModel2.preferences;
                    // Dereferences the implementation, so a null preferences field fails here with
                    // a NullPointerException rather than inside the Geocoder constructor.
                    preferencesImpl.getClass();
                    List list = null;
                    // Asks the platform Geocoder, in the default locale, for at most 3 matches;
                    // the result may be null.
                    List fromLocationName = new Geocoder(preferencesImpl.context, Locale.getDefault()).getFromLocationName(str, 3);
                    if (fromLocationName != null) {
                        ArrayList arrayList = new ArrayList<>();
                        for (Object obj : fromLocationName) {
                            Address address = (Address) obj;
                            // An address is kept only if it has both coordinates and a non-empty
                            // formatted label, so the entry returned can be placed and shown; with
                            // three matches where the first lacks a longitude, the second is
                            // returned.
                            if (address.hasLatitude() && address.hasLongitude()) {
                                String addressLabel = ByteArrayFormatter.formatAddress(address);
                                if (addressLabel != null && addressLabel.length() != 0) {
                                    arrayList.add(obj);
                                }
                            }
                        }
                        list = arrayList;
                    }
                    // A null geocoder result becomes an empty list, so firstOrNull yields null and
                    // the method returns null instead of failing.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    Address address2 = (Address) CollectionsKt.firstOrNull(list);
                    if (address2 != null) {
                        // Coordinates are narrowed from double to float for LatLng, while the full
                        // Address is kept in the entry.
                        return new ListEntry(new LatLng((float) address2.getLatitude(), (float) address2.getLongitude()), address2);
                    }
                    return null;
                }
            }
            throw new NoWhenBranchMatchedException();
        } catch (Throwable thrown) {
            // Every Throwable is passed on unchanged; sneakyThrow only lets checked ones get past
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 3:
                // Each branch builds a fresh instance bound to the caller's continuation and runs
                // it with Unit as the resumed value.
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (this.caseIndex) {
            case 3:
                // Copies source and input into a new instance with the same caseIndex, so one
                // lambda object can be started with many continuations.
                return new DrawableIconLoader((LocationSearchModel) this.source, (LatLng) this.input, completion, 3);
            case 4:
                return new DrawableIconLoader((LocationSearchModel) this.source, (String) this.input, completion, 4);
        }
        throw new NoWhenBranchMatchedException();
    }

    // Rethrows checked exceptions (such as the geocoder's IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
