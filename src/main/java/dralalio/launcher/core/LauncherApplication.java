package dralalio.launcher.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import androidx.work.Configuration;

import java.util.List;

import app.launcher.AppInitializer;
import app.launcher.ApplicationCompanion;
import app.launcher.ComponentHost;
import app.launcher.Holder2;
import app.launcher.LauncherAppsWrapper;
import app.launcher.ModuleLoader;
import com.google.firebase.FirebaseApp;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

/**
 * The launcher's application (the manifest names it): its ModuleLoader starts Koin with the
 * Android context and the app's modules, whose parts it owns and hands on (the ComponentHost the
 * navigator's dependency group is built with). WorkManager starts on first use with the default
 * configuration (no start-up provider declares it).
 */
public class LauncherApplication extends Application implements ModuleLoader, Configuration.Provider, ComponentHost {
    public static final ApplicationCompanion Companion = new ApplicationCompanion();

    /**
     * True on a low-RAM device: the look page leaves out its tint row, and icon shadows are kept
     * as drawn (no hardware-bitmap copy) with a failing draw thrown instead of logged.
     */
    public static boolean reducedEffects;

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityManager activityManager = getSystemService(ActivityManager.class);
        reducedEffects = activityManager != null && activityManager.isLowRamDevice();
        // Firebase's default app (its options from the values google-services gives) comes first:
        // the remote config store that the modules build reads its components.
        FirebaseApp.initializeApp(this);
        initialize(this);
    }

    /**
     * The app's Koin modules. The module registry (ModuleRegistry.registry), the base module
     * (Defaults3.defaultValue), the first-start screen's (firstStartModule) and the start's own
     * definitions (StartModuleKt.startModule) compile; they join this list once every root
     * definition resolves (ModuleRegistryTest with them lists what does not yet).
     */
    @Override
    public List getModules() {
        return CollectionsKt.listOf(Holder2.instance, app.launcher.ModuleRegistry.registry, app.launcher.Defaults3.defaultValue,
                app.launcher.FirstStartModuleKt.firstStartModule, StartModuleKt.startModule);
    }

    /**
     * Starts Koin with the Android context and the app's modules, then the app's start
     * (AppInitializer); ApplicationCompanion.attach calls it too when a component finds Koin not
     * started.
     */
    @Override
    public Object initialize(Context context) {
        KoinApplication koinApplication = KoinApplication.Companion.init();
        KoinExtKt.androidContext(koinApplication, context);
        koinApplication.modules(getModules());
        GlobalContext.INSTANCE.startKoin(koinApplication);
        // The app's start (AppInitializer) runs once Koin holds the modules it resolves from.
        try {
            new AppInitializer(context);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The home list's root screen is the navigator's from the start, installed as setScreen installs a screen: the
        // settings restored in a new process read the navigator's screen before any home exists. The first home shows it.
        app.launcher.ScreenNavigator navigator = KoinJavaComponent.get(app.launcher.ScreenNavigator.class);
        navigator.rootScreen = app.launcher.HomeScreen.withMediaSection(navigator);
        navigator.currentScreen = navigator.rootScreen;
        navigator.rootScreen.attachScope();
        return koinApplication;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Called only where the process is emulated (Robolectric ends each test with it, a test that
     * starts the process again calls it first): the next application starts its own Koin.
     */
    @Override
    public void onTerminate() {
        // The process's background work ends with it, as a process's death ends it: the work launched
        // in the app's scope stops, and a running apps sync (it holds syncLock) is let finish first, so
        // none writes into the next application's model and database.
        JobKt.cancelChildren(((CoroutineScope) KoinJavaComponent.get(CoroutineScope.class)).getCoroutineContext(), (CancellationException) null);
        while (((LauncherAppsWrapper) KoinJavaComponent.get(LauncherAppsWrapper.class)).syncLock.isLocked()) Thread.yield();
        // Nor does the home list's root screen outlive it: its queued rows and its listening to the settings (which the
        // next application shares here) end with it.
        app.launcher.ScreenNavigator navigator = KoinJavaComponent.get(app.launcher.ScreenNavigator.class);
        navigator.mainHandler.removeCallbacksAndMessages(null);
        navigator.rootScreen.preferences.unregisterOnSharedPreferenceChangeListener(navigator.rootScreen.iconSizeListener);
        GlobalContext.INSTANCE.stopKoin();
        super.onTerminate();
    }
}
