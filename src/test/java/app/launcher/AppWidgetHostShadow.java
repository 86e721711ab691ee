package app.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowAppWidgetHostView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's AppWidgetHost, except that a widget's view is made by the host's own
 * onCreateView, as the platform's createView does (Robolectric's makes a plain AppWidgetHostView),
 * so a launcher's own widget view class is what it shows; each id allocated is a new one, a deleted one is unbound.
 */
@Implements(AppWidgetHost.class)
public class AppWidgetHostShadow extends ShadowAppWidgetHost {
    @RealObject
    private AppWidgetHost realHost;

    @Override
    @Implementation
    protected AppWidgetHostView createView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        AppWidgetHostView view = ReflectionHelpers.callInstanceMethod(AppWidgetHost.class, realHost, "onCreateView",
                ClassParameter.from(Context.class, context),
                ClassParameter.from(int.class, appWidgetId),
                ClassParameter.from(AppWidgetProviderInfo.class, appWidget));
        view.setAppWidget(appWidgetId, appWidget);
        ((ShadowAppWidgetHostView) Shadow.extract(view)).setHost(realHost);
        return view;
    }

    /** The system starts the bound widget's configure activity for the host, whether or not its app exports it. */
    @Implementation
    protected void startAppWidgetConfigureActivityForResult(android.app.Activity activity, int appWidgetId, int intentFlags, int requestCode, android.os.Bundle options) {
        AppWidgetProviderInfo info = android.appwidget.AppWidgetManager.getInstance(activity).getAppWidgetInfo(appWidgetId);
        activity.startActivityForResult(new android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(info.configure).putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId), requestCode, options);
    }

    private int allocated;

    /** Each widget id allocated is a new one, as the platform's are. */
    @Override
    @Implementation
    protected int allocateAppWidgetId() {
        return ++allocated;
    }

    /** A deleted widget id is bound to nothing any more, as the platform's deleteAppWidgetId leaves it. */
    @Implementation
    protected void deleteAppWidgetId(int appWidgetId) {
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(Shadow.extract(android.appwidget.AppWidgetManager.getInstance(getContext())), "widgetInfos"))
                .remove(appWidgetId);
    }
}
