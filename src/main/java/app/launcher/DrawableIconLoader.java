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
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

/**
 * One suspend body shared by several unrelated tasks; caseIndex picks the task, and source and
 * input are cast to the types that task expects.
 */
public final class DrawableIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int caseIndex;
    public final Object source;
    public final Object input;

    /**
     * Arity 2 passed to the base matches the two arguments of startWith.
     */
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
                case 0: {
                    ResultKt.throwOnFailure(result);
                    // Passes no owner, and 6 as the flags argument, unlike the widget-preview path
                    // which passes the widget owner and 4.
                    return DialogSections.section(AppUtils.createLauncherItem(((IconSettings) ((UsageBreakerNotifier) this.source).settings).getIconStyle(), (Drawable) this.input, null, false, 6), 0, 3);
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    return ((dralalio.launcher.usage.survey.UsageSurveyModel) this.source).repository.resolve((AppTarget) this.input);
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    WeatherPreferences2 weatherPreferences2 = ((WeatherSettingsModel) this.source).preferences;
                    GeoPoint geoPoint = (GeoPoint) this.input;
                    return ((WeatherPreferencesImpl) weatherPreferences2).loadForPoint(geoPoint);
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    LocationSearchModel searchModel = (LocationSearchModel) this.source;
                    GeoPoint geoPoint = (GeoPoint) this.input;
                    WeatherPreferences2 weatherPreferences2 = searchModel.preferences;
                    return ((WeatherPreferencesImpl) weatherPreferences2).loadForPoint(geoPoint);
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    LocationSearchModel searchModel2 = (LocationSearchModel) this.source;
                    String str = (String) this.input;
                    WeatherPreferencesImpl preferencesImpl = (WeatherPreferencesImpl) searchModel2.preferences;
                    preferencesImpl.getClass();
                    List list = null;
                    // At most 3 matches are requested, and only the first usable one is kept.
                    // Checked exceptions such as IOException leave through sneakyThrow.
                    List fromLocationName = new Geocoder(preferencesImpl.context, Locale.getDefault()).getFromLocationName(str, 3);
                    if (fromLocationName != null) {
                        ArrayList arrayList = new ArrayList<>();
                        for (Object obj : fromLocationName) {
                            Address address = (Address) obj;
                            // Addresses without both coordinates, or whose formatted label is null
                            // or empty, are dropped so the returned entry always has a point and a
                            // label.
                            if (address.hasLatitude() && address.hasLongitude()) {
                                String addressLabel = ByteArrayFormatter.formatAddress(address);
                                if (addressLabel != null && addressLabel.length() != 0) {
                                    arrayList.add(obj);
                                }
                            }
                        }
                        list = arrayList;
                    }
                    // A null geocoder result is treated like an empty one, so the lookup returns
                    // null instead of throwing.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    Address address2 = (Address) CollectionsKt.firstOrNull(list);
                    if (address2 != null) {
                        // Coordinates are narrowed from double to float for GeoPoint, losing
                        // precision past about seven significant digits.
                        return new ListEntry(new GeoPoint((float) address2.getLatitude(), (float) address2.getLongitude()), address2);
                    }
                    return null;
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    LocationSearchModel searchModel3 = (LocationSearchModel) this.source;
                    WeatherPreferences2 weatherPreferences22 = searchModel3.preferences;
                    GeoPoint geoPoint2 = new GeoPoint((Location) this.input);
                    return ((WeatherPreferencesImpl) weatherPreferences22).loadForPoint(geoPoint2);
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    // Resolves the display label of the first matching item, or "" when there is
                    // no match or its label is null, so callers never get null.
                    MarkerInterface2 markerInterface2 = ((dralalio.launcher.backup.widgets.WidgetBackupModel) this.source).model;
                    ClassSourceRecord classSourceRecord = (ClassSourceRecord) this.input;
                    AppItem2 appItem2 = (AppItem2) CollectionsKt.firstOrNull(((LauncherModel) markerInterface2).findItems(classSourceRecord.target, false));
                    String label = appItem2 != null ? appItem2.label : null;
                    return label == null ? "" : label;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    LoadContext loadContext = (LoadContext) this.source;
                    AppWidgetProviderInfo appWidgetProviderInfo = loadContext.providerInfo;
                    Context context = loadContext.context;
                    // The provider's preview image wins; the icon is only wrapped into a generated
                    // preview when no preview exists. Returns null when neither is available.
                    Drawable loadPreviewImage = appWidgetProviderInfo.loadPreviewImage(context, 0);
                    if (loadPreviewImage != null) {
                        return loadPreviewImage;
                    }
                    Drawable loadIcon = appWidgetProviderInfo.loadIcon(context, 0);
                    if (loadIcon != null) {
                        Context context2 = (Context) this.input;
                        LauncherItem launcherItem = AppUtils.createLauncherItem(((IconSettings) loadContext.settings).getIconStyle(), loadIcon, loadContext.widget.owner, false, 4);
                        return new WidgetPreviewDrawable(context2, launcherItem, appWidgetProviderInfo);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new DrawableIconLoader((UsageBreakerNotifier) this.source, (Drawable) this.input, completion, 0);
            case 1:
                return new DrawableIconLoader((dralalio.launcher.usage.survey.UsageSurveyModel) this.source, (AppTarget) this.input, completion, 1);
            case 2:
                return new DrawableIconLoader((WeatherSettingsModel) this.source, (GeoPoint) this.input, completion, 2);
            case 3:
                return new DrawableIconLoader((LocationSearchModel) this.source, (GeoPoint) this.input, completion, 3);
            case 4:
                return new DrawableIconLoader((LocationSearchModel) this.source, (String) this.input, completion, 4);
            case 5:
                return new DrawableIconLoader((LocationSearchModel) this.source, (Location) this.input, completion, 5);
            case 6:
                return new DrawableIconLoader((dralalio.launcher.backup.widgets.WidgetBackupModel) this.source, (ClassSourceRecord) this.input, completion, 6);
            default:
                // Any index other than 0 to 6 is rebuilt as case 7, which runStep handles in its
                // default branch.
                return new DrawableIconLoader((LoadContext) this.source, (Context) this.input, completion, 7);
        }
    }

    // Rethrows checked exceptions (such as the geocoder's IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
