package app.launcher;

import android.appwidget.AppWidgetManager;

/**
 * Hosts the app widgets shown on the home screen: the system's widget manager and the repository
 * of the widgets placed.
 */
public class WidgetHost implements IteratorState {
    public final AppWidgetManager appWidgetManager;
    public final Object widgetRepository;

    public WidgetHost(AppWidgetManager appWidgetManager, Object widgetRepository) {
        this.appWidgetManager = appWidgetManager;
        this.widgetRepository = widgetRepository;
    }
}
