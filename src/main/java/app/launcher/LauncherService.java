package app.launcher;

import android.content.ComponentName;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;

/**
 * One deep search engine as {@link ServiceFactory4#createInstance} builds it: its keyword, label,
 * the URL a query fills in (%s), the app that serves it, the factory of its icon (from a Context),
 * and the dependencies all engines share. Keeps what it is built with.
 */
public final class LauncherService {
    public final String key;
    public final int labelRes;
    public final String urlTemplate;
    public final ComponentName componentName;
    public final Function1 iconFactory;
    public final ProfileAppsPresenter owner;
    public final Marker6 callback;
    public final EventDispatcher dispatcher;
    public final LayoutAction flags;
    public final MarkerInterface2 executor;
    public final SharedPreferences preferences;

    public LauncherService(String key, int labelRes, String urlTemplate, ComponentName componentName, Function1 iconFactory, ProfileAppsPresenter owner, Marker6 callback, EventDispatcher dispatcher, LayoutAction flags, MarkerInterface2 executor, SharedPreferences preferences) {
        this.key = key;
        this.labelRes = labelRes;
        this.urlTemplate = urlTemplate;
        this.componentName = componentName;
        this.iconFactory = iconFactory;
        this.owner = owner;
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.flags = flags;
        this.executor = executor;
        this.preferences = preferences;
    }
}
