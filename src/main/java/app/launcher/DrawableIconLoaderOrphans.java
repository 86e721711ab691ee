/*
 * Runs one of several one-shot lookups as a two-argument suspend lambda chosen by caseIndex, with
 * source as the object that owns the lookup and input as the value it works on. A caller invokes
 * it with a coroutine scope and a continuation. invoke asks create for a fresh DrawableIconLoader
 * carrying the same source, input and index, then runs that copy's invokeSuspend with Unit.
 * invokeSuspend first rethrows a failed resumption result, then casts source and input to the
 * types its case expects and returns the lookup's value straight away.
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
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;


/**
 * The cases of DrawableIconLoader that no caller constructs (WeatherLocationRepository builds cases 3
 * and 4); source and input are cast to the types each case expects.
 */
public final class DrawableIconLoaderOrphans extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in invokeSuspend, invoke and create. Any value other than 0, 1, 2, 5 and
     * 6 takes the default branch.
     */
    public final int caseIndex;
    /**
     * The runtime type depends on the case. For index 2 source is a WeatherSettingsModel and input
     * a GeoPoint; in the default case they are a LoadContext and a Context.
     */
    public final Object source;
    public final Object input;

    /**
     * Arity 2 is passed to SuspendLambda to match Function2. completion is the continuation that
     * receives the result.
     */
    public DrawableIconLoaderOrphans(Object source, Object input, Continuation completion, int caseIndex) {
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
                    // If the coroutine resumed with a failure, the exception wrapped in result is
                    // rethrown here, so no lookup runs after a failed start.
                    ResultKt.throwOnFailure(result);
                    // Wraps the drawable as a launcher item in the current icon style, with no
                    // owner, and builds a dialog section from it.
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
                case 5: {
                    ResultKt.throwOnFailure(result);
                    LocationSearchModel searchModel3 = (LocationSearchModel) this.source;
                    WeatherPreferences2 weatherPreferences22 = searchModel3.preferences;
                    // The Location is turned into a GeoPoint first, so this case shares
                    // loadForPoint with case 2.
                    GeoPoint geoPoint2 = new GeoPoint((Location) this.input);
                    return ((WeatherPreferencesImpl) weatherPreferences22).loadForPoint(geoPoint2);
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    MarkerInterface2 markerInterface2 = ((dralalio.launcher.backup.widgets.WidgetBackupModel) this.source).model;
                    ClassSourceRecord classSourceRecord = (ClassSourceRecord) this.input;
                    // Takes the first item that matches the record's target. With no match, or a
                    // null label, the result is the empty string rather than null.
                    AppItem2 appItem2 = (AppItem2) CollectionsKt.firstOrNull(((LauncherModel) markerInterface2).findItems(classSourceRecord.target, false));
                    String label = appItem2 != null ? appItem2.label : null;
                    return label == null ? "" : label;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    LoadContext loadContext = (LoadContext) this.source;
                    AppWidgetProviderInfo appWidgetProviderInfo = loadContext.providerInfo;
                    Context context = loadContext.context;
                    // The preview image is tried first. Density 0 asks for the default density.
                    Drawable loadPreviewImage = appWidgetProviderInfo.loadPreviewImage(context, 0);
                    if (loadPreviewImage != null) {
                        return loadPreviewImage;
                    }
                    // Without a preview, the provider's icon is styled as a launcher item owned by
                    // the widget's owner. It is then wrapped in a WidgetPreviewDrawable whose
                    // Context is input. If there is neither a preview nor an icon, the result is
                    // null.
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
            // Rethrows any Throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new continuation through create, so this instance can be invoked more
        // than once. The scope argument is cast but never stored.
        switch (this.caseIndex) {
            case 0:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((DrawableIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DrawableIconLoaderOrphans) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Copies source, input and index into a new DrawableIconLoader. The default branch passes
        // index 7, so an instance built with index 3 or 4 yields a copy whose index is 7.
        switch (this.caseIndex) {
            case 0:
                return new DrawableIconLoader((UsageBreakerNotifier) this.source, (Drawable) this.input, completion, 0);
            case 1:
                return new DrawableIconLoader((dralalio.launcher.usage.survey.UsageSurveyModel) this.source, (AppTarget) this.input, completion, 1);
            case 2:
                return new DrawableIconLoader((WeatherSettingsModel) this.source, (GeoPoint) this.input, completion, 2);
            case 5:
                return new DrawableIconLoader((LocationSearchModel) this.source, (Location) this.input, completion, 5);
            case 6:
                return new DrawableIconLoader((dralalio.launcher.backup.widgets.WidgetBackupModel) this.source, (ClassSourceRecord) this.input, completion, 6);
            default:
                return new DrawableIconLoader((LoadContext) this.source, (Context) this.input, completion, 7);
        }
    }

    /**
     * Throws its argument as T. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)" so the branch ends for the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
