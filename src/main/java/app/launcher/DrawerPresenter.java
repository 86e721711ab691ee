package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.niagarald.AccountApi;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 12), which also bind it as the
 * SettingsAction: keeps the dependencies they resolve for it, one of them deferred until first
 * read (ScopeInitializer case 0). It is the invite API the invite presenter casts its SettingsAction
 * to (InviteApi: the remote config, the preferences, the account's backend access).
 */
public final class DrawerPresenter extends InviteApi implements SettingsAction {
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final RemoteConfigStore remoteConfigStore;
    public final TermsAcceptanceManager termsAcceptanceManager;
    public final Analytics analytics;
    public final EventDaoProvider eventDaoProvider;
    public final ResourceLookup resourceLookup;
    public final Navigator navigator;
    public final Lazy deferred;
    public final UserSettings userSettings;
    public final SetAsDefaultPrompt setAsDefaultPrompt;
    public final EventDispatcher eventDispatcher;

    public DrawerPresenter(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, RemoteConfigStore remoteConfigStore, TermsAcceptanceManager termsAcceptanceManager, Analytics analytics, EventDaoProvider eventDaoProvider, ResourceLookup resourceLookup, Navigator navigator, Lazy deferred, UserSettings userSettings, SetAsDefaultPrompt setAsDefaultPrompt, EventDispatcher eventDispatcher) {
        super(remoteConfigStore, sharedPreferences, (AccountApi) KoinJavaComponent.get(AccountApi.class));
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.remoteConfigStore = remoteConfigStore;
        this.termsAcceptanceManager = termsAcceptanceManager;
        this.analytics = analytics;
        this.eventDaoProvider = eventDaoProvider;
        this.resourceLookup = resourceLookup;
        this.navigator = navigator;
        this.deferred = deferred;
        this.userSettings = userSettings;
        this.setAsDefaultPrompt = setAsDefaultPrompt;
        this.eventDispatcher = eventDispatcher;
    }
}
