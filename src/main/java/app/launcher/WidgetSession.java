package app.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.SparseArray;

import org.koin.java.KoinJavaComponent;

/**
 * The launcher's AppWidgetHost. Widget views are created only while the host listens
 * ({@link #deferred} true, between startListening and stopListening); every view it creates is
 * cached by widget id.
 */
public final class WidgetSession extends AppWidgetHost {
    public final SparseArray<WidgetItem> viewCache = new SparseArray<>();
    public boolean deferred;
    private final Context context;

    public WidgetSession(Context context, int hostId) {
        super(context, hostId);
        this.context = context;
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        WidgetItem view = new WidgetItem(context);
        viewCache.put(appWidgetId, view);
        return view;
    }

    @Override
    public void startListening() {
        super.startListening();
        deferred = true;
        dropUnbound();
    }

    /**
     * The platform tells the host its providers changed (an app with widgets installed, updated or
     * removed): the home list is built again with the widgets whose provider went away marked, while it shows.
     */
    @Override
    protected void onProvidersChanged() {
        dropUnbound();
        ScreenNavigator navigator = (ScreenNavigator) KoinJavaComponent.get(ScreenNavigator.class);
        if (navigator.rootScreen != null) {
            navigator.rootScreen.loadApps();
        }
    }

    private void dropUnbound() {
        // A widget whose provider went away meanwhile (its app uninstalled or disabled) keeps no view,
        // so the home list finds its id unbound and marks it (WidgetViewHolder.updateWidgetView).
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int i = viewCache.size() - 1; i >= 0; i--) {
            if (manager.getAppWidgetInfo(viewCache.keyAt(i)) == null) {
                viewCache.removeAt(i);
            }
        }
    }

    @Override
    public void stopListening() {
        super.stopListening();
        deferred = false;
    }

    @Override
    public void deleteAppWidgetId(int appWidgetId) {
        super.deleteAppWidgetId(appWidgetId);
        viewCache.remove(appWidgetId);
    }
}
