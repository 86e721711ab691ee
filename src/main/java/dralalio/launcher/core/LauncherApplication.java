package dralalio.launcher.core;

import android.app.ActivityManager;
import android.app.Application;

import app.launcher.ApplicationCompanion;
import app.launcher.Holder2;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

/**
 * The launcher's application (the manifest names it): starts Koin with the Android context and
 * the app's modules.
 */
public class LauncherApplication extends Application {
    public static final ApplicationCompanion Companion = new ApplicationCompanion();

    /**
     * True on a low-RAM device, where icons are drawn without their shadows.
     */
    public static boolean reducedEffects;

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityManager activityManager = getSystemService(ActivityManager.class);
        reducedEffects = activityManager != null && activityManager.isLowRamDevice();
        startKoin();
    }

    /**
     * Starts Koin with the Android context and the app's modules; ApplicationCompanion.attach
     * calls it too when a component finds Koin not started.
     */
    public void startKoin() {
        KoinApplication koinApplication = KoinApplication.Companion.init();
        KoinExtKt.androidContext(koinApplication, this);
        koinApplication.modules(Holder2.instance);
        GlobalContext.INSTANCE.startKoin(koinApplication);
    }

    /**
     * Called only where the process is emulated (Robolectric ends each test with it): the next
     * application starts its own Koin.
     */
    @Override
    public void onTerminate() {
        GlobalContext.INSTANCE.stopKoin();
        super.onTerminate();
    }
}
