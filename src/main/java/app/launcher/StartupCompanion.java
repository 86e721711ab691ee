package app.launcher;

import android.content.SharedPreferences;

import org.koin.java.KoinJavaComponent;

/**
 * Companion of AppInitializer: tells from the stored terms acceptance whether the launcher runs
 * for the first time. Until the user accepted a terms version (during the first start) every
 * screen but home and access-denied stays closed.
 */
public final class StartupCompanion {
    static final String TERMS_ACCEPTED_VERSION = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION";

    /** True while no terms version has been accepted: the first start is not done yet. */
    public static boolean isFirstRun(SharedPreferences preferences) {
        return !preferences.contains(TERMS_ACCEPTED_VERSION);
    }

    /** True when screens other than home must not open: no terms were accepted yet. */
    public static boolean check(SharedPreferences preferences) {
        return isFirstRun(preferences);
    }

    /** Whether the theme is applied for the first start (no terms accepted yet). */
    public static boolean load(SharedPreferences preferences) {
        return isFirstRun(preferences);
    }
    /**
     * Launches the sync of the installed apps (AppRepository.sync) in the apps wrapper's scope, as
     * the normal start does and the end of the first start does.
     */
    public static void launchAppsSync(LauncherAppsWrapper appsWrapper) {
        LaunchDefaults.launch$default(appsWrapper.scope, null, null, new TaskSuspendLambda(appsWrapper, null, 24), 3, null);
    }

    /**
     * Ends the first run once the user accepted the terms: the terms version shown at onboarding is
     * stored as accepted (so later starts take the normal path) and the installed apps are synced.
     */
    public static void completeFirstRun() {
        TermsAcceptanceManager terms = KoinJavaComponent.get(TermsAcceptanceManager.class);
        terms.onAcceptedVersionChanged(terms.onboardingVersion);
        launchAppsSync(((ProfileAppsPresenter) KoinJavaComponent.get(ProfileAppsPresenter.class)).callbacks);
        // The first run's purchase state (AppInitializer's first-run branch) ends with it: the details popups it held back open again.
        ((LazyPurchaseState) KoinJavaComponent.get(LazyPurchaseState.class)).getStore().setValue(null);
        // As a normal start does, the remote configuration is fetched once the terms are accepted.
        ((RemoteConfigStore) KoinJavaComponent.get(RemoteConfigStore.class)).fetchRemoteConfig(false);
    }
}
