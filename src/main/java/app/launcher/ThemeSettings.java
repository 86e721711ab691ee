package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.theming.ThemeManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.java.KoinJavaComponent;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 8): keeps the dependencies they
 * resolve for it; the theme manager that applies a chosen theme (LauncherCoroutineLambda kind 28)
 * is looked up on first use.
 */
public final class ThemeSettings {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final ColorSettings activityProvider;
    public final Marker6 marker6;
    public final Lazy themeManager = LazyKt.lazy(() -> KoinJavaComponent.get(ThemeManager.class));

    public ThemeSettings(Context context, SharedPreferences sharedPreferences, ColorSettings activityProvider, Marker6 marker6) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.activityProvider = activityProvider;
        this.marker6 = marker6;
    }
}
