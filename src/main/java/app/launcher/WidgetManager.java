package app.launcher;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/**
 * The home screen's widgets as the widget views reach them (Koin singleton, ProviderFactory3): the
 * context whose screen sizes them and the system's widget manager, null where the device has none.
 */
public final class WidgetManager {
    public final Context context;
    public final AppWidgetManager appWidgetManager;

    public WidgetManager(WidgetSource widgetSource, Context context, Marker6 marker6, ActivityHost activityHost, CoroutineScope scope, CheckHolder checkHolder, WidgetStore widgetStore, WidgetHostState widgetHostState) {
        this.context = context;
        this.appWidgetManager = AppWidgetManager.getInstance(context);
    }
}
