/*
 * Connects the launcher to the Sesame bridge through SesameFrontend and builds launcher items for
 * Sesame shortcuts. updateConnection initializes the bridge only while the foreground observer
 * reports the foreground, the Sesame setting is on and the permission-prompt preference is true;
 * otherwise it disconnects. The bridge's onConnect and onDisconnect callbacks set the connected
 * flag that isConnected and isReady read. Shortcut items are kept in a lazily created LRU cache
 * keyed by shortcut id, which is cleared when either of two preference keys changes.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import dralalio.launcher.savesystem.Database;

import common.DialogUtils;

import java.util.concurrent.atomic.AtomicInteger;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SesameIntegration implements SesameInitOnComplete, BreakerLifecycle,
        SharedPreferences.OnSharedPreferenceChangeListener, SesameBridge, IntegrationStateProvider {
    /**
     * References to the two preference-backed booleans: index 0 is promotionDismissed and index 1
     * is hasSeenPermissionPrompt.
     */
    public static final KProperty[] delegatedProperties;
    public static final SesameIntegrationCompanion Companion;
    /**
     * Set only by the bridge callbacks, so it can stay true after a disconnect has been requested;
     * isConnected therefore also checks initialized.
     */
    public boolean connected;
    /**
     * Records whether init (true) or disconnect (false) was last requested, so updateConnection
     * acts only on a change.
     */
    public boolean initialized;
    public final AppsModel appsModel;
    public final IconLoader iconLoader;
    public final Database database;
    public final AppLauncher appLauncher;
    public final Context context;
    public final ColorSettings settingsStore;
    public final ShortcutLauncher shortcutLauncher;
    public final SharedPreferences preferences;
    public final IconConfig iconConfig;
    public final PreferenceProperty promotionDismissed;
    public final PreferenceProperty hasSeenPermissionPrompt;
    public final MutableSharedFlow updateEvents;
    public final SharedFlow updates;
    public final ForegroundObserver foregroundObserver;
    public final Lazy shortcutCache;
    public final AtomicInteger nextShortcutId;

    static {
        MutablePropertyReference1Impl promotionDismissedProperty = new MutablePropertyReference1Impl(SesameIntegration.class,
                "promotionDismissed", "getPromotionDismissed()Z", 0);
        ReflectionRegistry.instance.getClass();
        delegatedProperties = new KProperty[]{promotionDismissedProperty,
                new MutablePropertyReference1Impl(SesameIntegration.class, "hasSeenPermissionPrompt",
                "getHasSeenPermissionPrompt()Z", 0)};
        Companion = new SesameIntegrationCompanion();
    }

    public SesameIntegration(Lifecycle foregroundTracker, AppsModel appsModel, IconLoader iconLoader,
            Database database, AppLauncher appLauncher, Context context, ColorSettings settingsStore,
            ShortcutLauncher shortcutLauncher, SharedPreferences preferences, IconConfig iconConfig) {
        this.appsModel = appsModel;
        this.iconLoader = iconLoader;
        this.database = database;
        this.appLauncher = appLauncher;
        this.context = context;
        this.settingsStore = settingsStore;
        this.shortcutLauncher = shortcutLauncher;
        this.preferences = preferences;
        this.iconConfig = iconConfig;
        promotionDismissed = PreferenceUtils.booleanPreference(preferences,
                "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false);
        hasSeenPermissionPrompt = PreferenceUtils.booleanPreference(preferences,
                "dralalio.launcher.key.SESAME_PERMISSION_SEEN", false);
        // No replay and a one-slot buffer; an emitter suspends while that slot is full.
        updateEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        // Read-only view of updateEvents for collectors.
        updates = FlowKt.asSharedFlow(updateEvents);
        foregroundObserver = new ForegroundObserver(this);
        CacheInitializer cacheInitializer = new CacheInitializer(22);
        // The cache is built on the first getValue call, not here.
        shortcutCache = LazyKt.lazy(cacheInitializer);
        // Starts at 0 and is read with incrementAndGet, so the first shortcut item gets id 1.
        nextShortcutId = new AtomicInteger(0);
        // Listeners are registered after every field is assigned, so a callback never sees a null
        // field.
        DialogUtils.addListener(settingsStore, this);
        foregroundTracker.addObserver(foregroundObserver);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onChanged(PrefsChangeEvent change) {
        updateConnection();
    }

    /**
     * Whether the Sesame bridge is connected and the Sesame app reports an active integration.
     */
    public final boolean isReady() {
        // Needs the connected callback as well as the frontend's own state, so it is stricter than
        // isAvailable.
        return isConnected() && SesameFrontend.getIntegrationState(context);
    }

    public final void setHasSeenPermissionPrompt(boolean seen) {
        KProperty property = delegatedProperties[1];
        Boolean value = seen;
        hasSeenPermissionPrompt.setValue(value);
    }

    /**
     * Initializes or disconnects the Sesame bridge when the launcher is in the foreground,
     * Sesame is enabled in the settings and the permission prompt has been seen.
     */
    public final void updateConnection() {
        boolean shouldInit;
        // Example: in the foreground with Sesame enabled but the prompt unseen, shouldInit ends
        // false; if initialized is already false, nothing is called.
        if (foregroundObserver.isForeground
                && settingsStore.getSettings().sesameEnabled) {
            KProperty[] properties = delegatedProperties;
            shouldInit = true;
            KProperty property = properties[1];
            if (!(Boolean) hasSeenPermissionPrompt.getValue()) {
                shouldInit = false;
            }
        } else {
            shouldInit = false;
        }
        // Repeated calls with unchanged inputs return here, so init or disconnect is never issued
        // twice in a row.
        if (shouldInit == initialized) {
            return;
        }
        // The flag is updated before the bridge call, so a callback running inside init already
        // sees initialized as true.
        initialized = shouldInit;
        Context context = this.context;
        if (shouldInit) {
            SesameFrontend.init(context, this);
            return;
        }
        SesameFrontend.disconnect(context);
    }

    public final boolean isAvailable() {
        // Unlike isConnected, this does not wait for onConnect, only for an init request and the
        // frontend's state.
        return initialized && settingsStore.getSettings().sesameEnabled
                && SesameFrontend.getIntegrationState(context);
    }

    public final boolean isConnected() {
        return initialized && connected
                && settingsStore.getSettings().sesameEnabled;
    }

    @Override
    public final void onConnect() {
        Logger.INSTANCE.debug("onConnect");
        connected = true;
    }

    @Override
    public final void onDisconnect() {
        Logger.INSTANCE.debug("onDisconnect");
        connected = false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any other key leaves the cache untouched.
        if (!Intrinsics.areEqual(key, "dralalio.launcher.key.SYSTEM_STATE")
                && !Intrinsics.areEqual(key, "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH")) {
            return;
        }
        // Cached shortcut items depend on the system state and icon shape
        ((LruCache) shortcutCache.getValue()).evictAll();
    }

    /**
     * Returns null for a shortcut without an id; otherwise returns the cached item for that id or
     * builds, caches and returns a new one.
     */
    public final SesameShortcutItem getShortcutItem(SesameShortcut shortcut) {
        String id = shortcut.id;
        if (id == null) {
            return null;
        }
        Lazy shortcutCache = this.shortcutCache;
        SesameShortcutItem cached = (SesameShortcutItem) ((LruCache) shortcutCache.getValue())
                .get(id);
        if (cached != null) {
            return cached;
        }
        // Consumed only on a cache miss, so an evicted shortcut gets a new id when it is rebuilt.
        int itemId = nextShortcutId.incrementAndGet();
        IconConfig config;
        // Icon size and shape are read from iconConfig now and stay fixed in the cached item until
        // the cache is evicted.
        SesameShortcutItem item = new SesameShortcutItem(shortcut, itemId, this,
                (config = iconConfig).iconSize, config.iconShape);
        ((LruCache) shortcutCache.getValue()).put(shortcut.id, item);
        return item;
    }
}
