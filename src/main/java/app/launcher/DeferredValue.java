/*
 * Holds three untyped values plus a kind that selects which computation compute() runs on them, so
 * one class serves as several deferred callbacks. The casts applied to first, second and third
 * differ per kind. Callers must therefore pass the values in the order the chosen branch expects,
 * or compute throws ClassCastException.
 */
package app.launcher;

import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

public final class DeferredValue implements Computable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredValue(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                RequestPipeline requestPipeline = (RequestPipeline) this.first;
                AppItem2 appItem2 = (AppItem2) this.second;
                AccountUpdater accountUpdater = (AccountUpdater) this.third;
                LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) requestPipeline.metrics;
                ComponentKey componentKey = appItem2.component;
                // Kind 0 yields the activity's icon at the handler's density. It yields null when
                // no activity info exists for the component, or when the icon lookup throws one of
                // the three caught exceptions.
                Drawable iconForActivity = null;
                LauncherActivityInfo activityInfo = launcherAppsWrapper.getActivityInfo(componentKey);
                if (activityInfo != null) {
                    int density = ((AccountHandler) accountUpdater).density;
                    try {
                        iconForActivity = activityInfo.getIcon(density);
                    } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                    }
                }
                return iconForActivity;
            case 1:
                // Kind 1 calls loadItems first and then dispatches its result together with the
                // request target's key, returning whatever dispatch returns.
                return ((DispatchSource) this.first).dispatcher.dispatch(((TargetRequest) this.third).target.key, ((ItemLoader) this.second).loadItems());
            case 2:
                // Kind 2 builds a message with first and second in single quotes. The field name
                // is then added through appendSeparated with a quote character.
                return Preconditions.appendSeparated(new StringBuilder("Attempting to assign conflicting values '").append(this.first).append("' and '").append(this.second).append("' to field '"), ((NamedField) ((FieldBinding) this.third).first).fieldName, '\'');
            default:
                // Every kind other than 0, 1 and 2 lands here. It launches a job on the observer
                // with the tile source and exception, and returns Unit at once without waiting for
                // the job.
                LaunchDefaults.launch$default((LifecycleObserver2) this.first, null, null, new LauncherJobLambda((TileSource) this.second, (ServerConnectionException) this.third, null, 22), 3, null);
                return Unit.INSTANCE;
        }
    }
}
