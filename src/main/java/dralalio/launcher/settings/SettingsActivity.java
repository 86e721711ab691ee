/*
 * Shows the launcher's settings pages and keeps them matched to orientation, theme and the user's
 * licence. The constructor wires the lazy helpers, the landscape preference with its listener, and
 * the ThemeSettings2 view model. onCreate then sets orientation and theme, builds a
 * SettingsScreen2 from the view model's BasePrefScreen and restores its page stack. The licence
 * listener and onStart both recreate the activity when Pro status no longer matches the pages that
 * were built. shouldStayOpen pops pages on back, onSaveInstanceState keeps the page stack, and
 * onDestroy undoes what onCreate attached.
 */
package dralalio.launcher.settings;

import common.DialogUtils;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.ActivityType;
import app.launcher.AlertContext;
import app.launcher.BasePrefScreen;
import app.launcher.BaseActivity;
import app.launcher.BooleanPreference;
import app.launcher.InAppReviewPrompt;
import app.launcher.RemoteConfigStore;
import androidx.lifecycle.ViewModelLazy;
import app.launcher.ObjectUtils;
import app.launcher.PreferenceScreen;
import app.launcher.PreferenceChangeListener;
import app.launcher.PreferenceScreenBuilder;
import app.launcher.PrefsLifecycleObserver;
import app.launcher.RatePromptHost;
import app.launcher.ResumableLambda;
import app.launcher.SettingsCompanion;
import app.launcher.SettingsLazyLambda;
import app.launcher.SettingsProviderLambda;
import app.launcher.SettingsScreen2;
import app.launcher.SettingsUtils;
import app.launcher.TaskRouter;
import app.launcher.ThemeSettings2;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.lifecycle.Lifecycle;

public final class SettingsActivity extends BaseActivity {
    /**
     * The always-allow-landscape flag, false until set; reloadSettings reads it to pick the
     * orientation.
     */
    public final BooleanPreference landscapePreference;
    /**
     * Each lazy here is made on first getValue under a lock and then cached; onCreate uses this
     * one as the in-app review prompt host and keyValueStoreLazy as the remote config store.
     */
    public final Object ratePromptLazy;
    public final Object middleLazy;
    /**
     * Resolves the ThemeSettings2 view model on first getValue; being a view model it outlives
     * recreation, which is why onDestroy clears its activity field only conditionally.
     */
    public final ViewModelLazy themeSettingsHolder;
    public final Object keyValueStoreLazy;
    /**
     * Set in onCreate; the back-press and lifecycle methods rely on it having been built there
     * first.
     */
    public SettingsScreen2 settingsScreen;
    public ViewGroup rootView;
    /** Whether the pages were built for a Pro user (the root's title, the Pro row). */
    public boolean builtForPro;
    /** Pro gained or lost while the settings show (the store answering, a purchase): they are built again for it, as onStart does. */
    private final app.launcher.BreakerLifecycle licenceListener = event -> {
        // Recreates only while at least STARTED and only when the licence differs from the built
        // pages; a change while stopped is caught by the same check in onStart.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && this.builtForPro != event.enabled) {
            recreate();
        }
    };

    public SettingsActivity() {
        this.ratePromptLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsLazyLambda(0, this));
        this.middleLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsLazyLambda(1, this));
        this.keyValueStoreLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsLazyLambda(2, this));
        this.landscapePreference = SettingsUtils.booleanPreference(getPreferences(), "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false);
        final Lifecycle lifecycleRegistry = this.getLifecycle();
        TaskRouter router = new TaskRouter(15, this);
        // Construction fails fast if the lifecycle is already destroyed, before any listener is
        // attached.
        if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            throw new IllegalStateException("Cannot add a listener to a destroyed lifecycle");
        }
        final PreferenceChangeListener listener = new PreferenceChangeListener(this.landscapePreference, router, 0);
        // The same listener goes to a lifecycle observer bound to this preference and directly to
        // the SharedPreferences, so key changes reach the TaskRouter.
        lifecycleRegistry.addObserver(new PrefsLifecycleObserver(lifecycleRegistry, this.landscapePreference, listener));
        this.landscapePreference.preferences.registerOnSharedPreferenceChangeListener(listener);

        final SettingsProviderLambda provider = new SettingsProviderLambda(0, this);
        // Following ViewModelLazy's parameter order, lambda 1 supplies the ViewModelStore, lambda
        // 0 the factory and lambda 2 the creation extras.
        this.themeSettingsHolder = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ThemeSettings2.class), new SettingsProviderLambda(1, this), provider, new SettingsProviderLambda(2, this));
    }

    @Override
    public final ActivityType getActivityType() {
        return ActivityType.SETTINGS;
    }

    @Override
    public final ViewGroup getRootView() {
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            return viewGroup;
        }
        viewGroup = null;

        return viewGroup;
    }

    @Override
    public final boolean shouldStayOpen() {
        boolean bl;
        SettingsScreen2 settingsScreen2 = this.settingsScreen;
        if (settingsScreen2 == null) {
            settingsScreen2 = null;
        }
        // Back on a page opened from the list returns to the page below it.
        if (settingsScreen2.adapter.pop()) {
            return true;
        }

        // With no page to pop, a non-null viewModel.preferences is passed to themeSettings as an
        // AlertContext and the activity stays open; only when it is null does the registry
        // operation run and false let back proceed.
        final Object object = settingsScreen2.viewModel.preferences;
        if (object != null) {
            settingsScreen2.themeSettings.setContext((AlertContext) object);
            bl = true;
        } else {
            this.getRegistry().executeDbOperation();
            bl = false;
        }

        return bl;
    }

    @Override
    public final void finish() {
        super.finish();
        // Overriding after super.finish makes a close through finish use the slide animations
        // instead of the default one.
        this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    public final void reloadSettings() {
        final KProperty property = PROPERTIES[0];
        // 5: SCREEN_ORIENTATION_NOSENSOR, -1: SCREEN_ORIENTATION_UNSPECIFIED
        int orientation = 5;
        final Resources resources = this.getResources();
        // For example, a phone with the flag false keeps 5 and ignores the sensor; the flag true
        // or is_tablet true gives -1 and leaves rotation to the system.
        if (((Boolean) this.landscapePreference.read()).booleanValue() || resources.getBoolean(R.bool.is_tablet)) {
            orientation = -1;
        }
        this.setRequestedOrientation(orientation);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and theme are set before setContentView, since a theme applied after
        // inflation would not reach views already made.
        this.reloadSettings();
        this.setTheme(((ThemeManager) this.getSettings()).themeResolver.manager.getUseBlackAsDarkTheme() ? R.style.DefaultTheme_Black : R.style.DefaultTheme);
        this.getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true);
        SettingsUtils.configureWindow(this.getWindow(), false);
        this.setContentView(R.layout.settings_activity);
        this.rootView = (ViewGroup) this.findViewById(R.id.root_view);
        final ViewModelLazy holder = this.themeSettingsHolder;
        final BasePrefScreen ps = ((ThemeSettings2) holder.getValue()).prefScreen;

        // The pref screen is attached to this activity with a fresh builder, and the returned
        // handle goes into the AlertContext the screen is created with.
        final PreferenceScreen handle = ps.attach(this, new PreferenceScreenBuilder(this));
        this.settingsScreen = ps.createScreen(this, new AlertContext(ps, handle, null));
        // Made again (another dark mode or font size, Pro bought on the Pro screen), it shows the pages it showed.
        this.settingsScreen.adapter.restoreState(savedInstanceState);
        // Recorded before the listener is added, so the listener and onStart compare against the
        // licence these pages were built for.
        this.builtForPro = ps.settingsContext.colorSettings.getLicenseState().isPro;
        ps.settingsContext.colorSettings.getListeners().add(this.licenceListener);
        ((ThemeSettings2) holder.getValue()).activity = this;
        final RatePromptHost host = (RatePromptHost) ((Lazy) this.ratePromptLazy).getValue();
        final RemoteConfigStore store = (RemoteConfigStore) ((Lazy) this.keyValueStoreLazy).getValue();
        // The remote value is clamped by getClampedDouble before the review prompt uses it as its
        // probability.
        final double probability = DialogUtils.getClampedDouble(store, "rate_prompt_settings_probability");
        ((InAppReviewPrompt) host).setProbability(probability);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the adapter's page stack so restoreState in onCreate can reopen the same pages
        // after recreation.
        this.settingsScreen.adapter.saveState(outState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the licence listener added in onCreate, taking ColorSettings from Koin, so a
        // destroyed instance is no longer asked to recreate.
        org.koin.java.KoinJavaComponent.<app.launcher.ColorSettings>get(app.launcher.ColorSettings.class).getListeners().remove(this.licenceListener);
        SettingsScreen2 settingsScreen2 = this.settingsScreen;
        if (settingsScreen2 == null) {
            settingsScreen2 = null;
        }
        settingsScreen2.animateOut();
        final ThemeSettings2 themeSettings2 = (ThemeSettings2) this.themeSettingsHolder.getValue();
        // After a recreate another instance may have stored itself here, so the field is cleared
        // only when it still refers to this one.
        if (Intrinsics.areEqual(themeSettings2.activity, this)) {
            themeSettings2.activity = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starts a coroutine in the lifecycle scope, which is cancelled when the activity is
        // destroyed, each time the activity starts.
        app.launcher.LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, null, new ResumableLambda(this, null, 8), 3, null);
        SettingsScreen2 settingsScreen2 = this.settingsScreen;
        if (settingsScreen2 == null) {
            settingsScreen2 = null;
        }
        Object ob = settingsScreen2.viewModel.prefScreen;
        ((BasePrefScreen) ob).onResume();
        // Pro bought (or ended) since the pages were built, e.g. on the Pro row's screen: they are built again for it.
        if (this.builtForPro != ((BasePrefScreen) ob).settingsContext.colorSettings.getLicenseState().isPro) {
            this.recreate();
        }
    }

    public static final SettingsCompanion Companion;

    /** The companion's openSettings on the class itself, as Kotlin callers call it. */
    public static void openSettings(android.content.Context context, android.view.View view) {
        Companion.openSettings(context, view);
    }

    /** openSettings under the name the widget screen's back press calls it by. */
    public static void openFromMe(android.content.Context context, android.view.View view) {
        Companion.openSettings(context, view);
    }

    public static final KProperty[] PROPERTIES;

    static {
        // Index 0 is the landscape-mode property read by reloadSettings.
        PROPERTIES = new KProperty[]{new PropertyReference1Impl(SettingsActivity.class, "shouldAlwaysAllowLandscapeMode", "getShouldAlwaysAllowLandscapeMode()Z", 0)};
        Companion = new SettingsCompanion();
    }
}
