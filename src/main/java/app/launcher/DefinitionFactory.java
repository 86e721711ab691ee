/*
 * Supplies the bodies of two-argument callbacks for a launcher app. Each instance carries an index
 * and, when invoked, either acts as a view click handler or builds one object for Koin dependency
 * injection. The constructor fixes the index and invoke switches on it. The Koin branches resolve
 * their dependencies from the passed Scope by class, with no qualifier and no parameters, then
 * return either a field of a resolved holder or a new instance. Some branches consume types that
 * other branches produce, such as ApiClient2 for MenuFactory or SharedPreferences for the
 * preferences holder, so those definitions must share one Koin graph.
 */
package app.launcher;

import kotlinx.serialization.json.Json;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.categorization.CategoryRepository;
import dralalio.launcher.niagarald.NiagaraDataSource;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * Two-argument callbacks, mostly Koin definition factories; dispatches on definitionIndex.
 */
public final class DefinitionFactory implements Function2 {

    /**
     * Set once at construction and never changed. invoke reads it on every call to pick its
     * branch, so one instance always behaves the same way and can be invoked any number of times.
     */
    public final int definitionIndex;

    /**
     * The cases no live caller builds (0–9) stand in DefinitionFactoryOrphans; 21, 23, 25 and 29, which
     * only the app's Koin modules build, in DeferredDefinitionFactory.
     */
    public DefinitionFactory(int i) {
        // Any int is accepted here. An index with no case in invoke is rejected only later, when
        // invoke reaches the default branch and throws IllegalArgumentException.
        this.definitionIndex = i;
    }

    /**
     * Dispatches on definitionIndex, and the meaning of both arguments depends on the index. Koin
     * cases take (Scope, ParametersHolder), and click handlers take (SettingsScreen or dialog
     * handle, View). Passing the wrong types fails with ClassCastException at the first cast.
     */
    @Override
    public Object invoke(Object param1, Object param2) {
        // Only the SharedPreferences and PackageManager branches store into this before returning;
        // every other branch returns its value directly.
        Object result;

        // Each branch casts both arguments first, so a mismatch between index and argument types
        // fails before any side effect, such as opening a page or resolving a dependency.
        switch (this.definitionIndex) {

            // Index 10: Click handler - opens help URL
            case 10:
                // The host's context field is the Context that ByteArrayFormatter.openUrl receives
                // along with a fixed help article address. Returning Unit gives the Kotlin caller
                // a Function2 that yields nothing.
                SettingsScreen host10 = (SettingsScreen) param1;
                View view10 = (View) param2;
                ByteArrayFormatter.openUrl(host10.context,
                    "https://help.homescreen.example/article/102-launcher-not-staying-as-default");
                return kotlin.Unit.INSTANCE;

            // Index 11: Click handler - opens help URL
            case 11:
                // Same flow as index 10, pointing at a different help article.
                SettingsScreen host11 = (SettingsScreen) param1;
                View view11 = (View) param2;
                ByteArrayFormatter.openUrl(host11.context,
                    "https://help.homescreen.example/article/136-severe-issues");
                return kotlin.Unit.INSTANCE;

            // Index 12: Returns kotlin.Unit.INSTANCE
            case 12:
                // Only the casts run here, so this handler still rejects arguments of the wrong
                // type with ClassCastException, then returns Unit.
                AlertDialogHandle clicker12 = (AlertDialogHandle) param1;
                View view12 = (View) param2;
                return kotlin.Unit.INSTANCE;

            // Index 13: Returns ProviderHolder.repository
            case 13:
                Scope koinScope13 = (Scope) param1;
                ParametersHolder koinParams13 = (ParametersHolder) param2;
                // ProviderHolder is looked up from the scope on each call, and only its repository
                // field is returned. The Koin lifetime of ProviderHolder therefore decides whether
                // repeated calls see the same repository.
                ProviderHolder holder13 = (ProviderHolder) koinScope13.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                return holder13.repository;

            // Index 14: Returns ProviderHolder.settings
            case 14:
                Scope koinScope14 = (Scope) param1;
                ParametersHolder koinParams14 = (ParametersHolder) param2;
                // Same lookup as index 13, returning the settings field instead. Indexes 13, 14,
                // 16 and 22 all read fields of the one ProviderHolder binding.
                ProviderHolder holder14 = (ProviderHolder) koinScope14.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                return holder14.settings;

            // Index 15: the Json instance (kotlinx Json { } built by DialogActionDispatcher(27))
            case 15:
                Scope koinScope15 = (Scope) param1;
                ParametersHolder koinParams15 = (ParametersHolder) param2;
                // Json(from, builder) copies the configuration of Json.Default and then applies
                // the builder lambda, so settings changed in that lambda override the defaults. A
                // new Json is built on each invocation.
                return kotlinx.serialization.json.JsonKt.Json(Json.Default,
                    new DialogActionDispatcher(27));

            // Index 16: Returns ProviderHolder.transport
            case 16:
                Scope koinScope16 = (Scope) param1;
                ParametersHolder koinParams16 = (ParametersHolder) param2;
                // Returns the transport field of the ProviderHolder binding, following the same
                // pattern as indexes 13 and 14.
                ProviderHolder holder16 = (ProviderHolder) koinScope16.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                return holder16.transport;

            // Index 17: SharedPreferences of the Context from koin-android's androidContext()
            case 17:
                Scope koinScope17 = (Scope) param1;
                ParametersHolder koinParams17 = (ParametersHolder) param2;
                // koin-android's androidContext() resolves the Context and turns a failed lookup
                // into its "Can't resolve Context instance. Please use androidContext() function
                // in your KoinApplication configuration." error; the preferences are then never
                // opened.
                Context context17 = ModuleExtKt.androidContext(koinScope17);
                // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone. The fixed
                // name means every call opens the same preferences file, and Android returns one
                // cached instance per name within a process.
                result = context17.getSharedPreferences(
                    "dralalio.launcher_preferences", 0);
                return result;

            // Index 18: Returns context.getPackageManager()
            case 18:
                Scope koinScope18 = (Scope) param1;
                ParametersHolder koinParams18 = (ParametersHolder) param2;
                // Unlike index 17, the Context comes from an ordinary class lookup, so a Context
                // binding must exist in the graph; otherwise Koin throws its missing-definition
                // error.
                Context context18 = (Context) koinScope18.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                result = context18.getPackageManager();
                return result;

            // Index 19: Returns new PreferencesHolder(context, prefs, repository, cache)
            case 19:
                // Context, SharedPreferences, ActivityRepository and Marker6 are each resolved by
                // type and passed in the order of the PreferencesHolder constructor.
                Scope koinScope19 = (Scope) param1;
                ParametersHolder koinParams19 = (ParametersHolder) param2;
                SharedPreferences prefs19 = (SharedPreferences) koinScope19.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                // The preferences come from the scope, so this holder sees the same preferences
                // file that case 17 opens whenever that case provides the SharedPreferences binding.
                return new PreferencesHolder((Context) koinScope19.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), prefs19,
                    (ActivityRepository) koinScope19.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), null, null),
                    (Marker6) koinScope19.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null));

            // Index 20: Returns new CacheStore(RateActivityHost.stateDispatcher)
            case 20:
                Scope koinScope20 = (Scope) param1;
                ParametersHolder koinParams20 = (ParametersHolder) param2;
                // Only the stateDispatcher field of the resolved RateActivityHost reaches the new
                // CacheStore, so the store shares that dispatcher reference with the host rather
                // than holding the host itself.
                RateActivityHost analytics20 = (RateActivityHost) koinScope20.get(
                    Reflection.getOrCreateKotlinClass(RateActivityHost.class), null, null);
                StateDispatcher dispatcher20 = ((RateActivityHost) analytics20).stateDispatcher;
                return new CacheStore(dispatcher20);

            // Index 22: new NiagaraDataSource(12 args)
            case 22:
                Scope koinScope22 = (Scope) param1;
                ParametersHolder koinParams22 = (ParametersHolder) param2;
                // Twelve dependencies are resolved before construction, and a failed lookup for
                // any of them aborts the whole definition before the constructor runs. Only the
                // service field of ProviderHolder is passed on; the other eleven values are passed
                // as resolved.
                ProviderHolder holder22 = (ProviderHolder) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                DataSource source22 = (DataSource) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(DataSource.class), null, null);
                DispatcherProvider dispatcherProvider22 = (DispatcherProvider) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
                Json jsonMapper22 = (Json) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(Json.class), null, null);
                RemoteConfigStore remoteConfig22 = (RemoteConfigStore) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                Context context22 = (Context) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                SharedPreferences prefs22 = (SharedPreferences) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                HttpClientHolder client22 = (HttpClientHolder) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null);
                TokenClient identityClient22 = (TokenClient) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(TokenClient.class), null, null);
                OnboardingManager premiumService22 = (OnboardingManager) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(OnboardingManager.class), null, null);
                AccountSource userRepository22 = (AccountSource) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(AccountSource.class), null, null);
                CountryChangeListener localDataSource22 = (CountryChangeListener) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(CountryChangeListener.class), null, null);
                // The argument order must match the constructor's parameter order. Several local
                // names differ from the types they hold, so match arguments by type and position,
                // not by name.
                return new NiagaraDataSource(holder22.service, source22,
                    dispatcherProvider22, jsonMapper22, remoteConfig22,
                    context22, prefs22, client22, identityClient22,
                    premiumService22, userRepository22, localDataSource22);

            // Index 24: new PrefsStore(24 args)
            case 24:
                Scope koinScope24 = (Scope) param1;
                ParametersHolder koinParams24 = (ParametersHolder) param2;
                // Twenty-four unqualified lookups feed the constructor below, so each type needs a
                // default binding reachable from this scope. DataSource here is the same binding
                // that index 22 resolves.
                DispatcherProvider dispatcherProvider24 = (DispatcherProvider) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
                SharedPreferences prefs24 = (SharedPreferences) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                EventBus eventBus24 = (EventBus) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                CheckHolder preferenceStorage24 = (CheckHolder) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null);
                IconDatabase iconPackRepository24 = (IconDatabase) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconDatabase.class), null, null);
                Logger2 analytics24 = (Logger2) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
                UserSettings userSettings24 = (UserSettings) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(UserSettings.class), null, null);
                IconRepository iconRepository24 = (IconRepository) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconRepository.class), null, null);
                IconLoader3 homeScreenWidgetProvider24 = (IconLoader3) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null);
                IntegrationStateProvider quickActionsSettingsProvider24 = (IntegrationStateProvider) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IntegrationStateProvider.class), null, null);
                ColorSettings colorSettings24 = (ColorSettings) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                ItemMapper preferenceStorage625 = (ItemMapper) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(ItemMapper.class), null, null);
                SessionStore visibilityStorage24 = (SessionStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
                LocaleStore languageStorage24 = (LocaleStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(LocaleStore.class), null, null);
                FontStore fontStorage24 = (FontStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(FontStore.class), null, null);
                ColorStore colorStorage24 = (ColorStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(ColorStore.class), null, null);
                TimeStore iconPackStorage24 = (TimeStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(TimeStore.class), null, null);
                LayoutStore backpressStorage24 = (LayoutStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(LayoutStore.class), null, null);
                CacheRefresher mainHandler24 = (CacheRefresher) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(CacheRefresher.class), null, null);
                WidgetResolver widgetManager24 = (WidgetResolver) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(WidgetResolver.class), null, null);
                IconLoader bitmapManipulator24 = (IconLoader) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconLoader.class), null, null);
                BadgeCounter badgeService24 = (BadgeCounter) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null);
                DataSource viewRepository24 = (DataSource) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(DataSource.class), null, null);
                WidgetSource widgetRepository24 = (WidgetSource) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(WidgetSource.class), null, null);
                // Arguments are positional and must follow the PrefsStore constructor. As in index
                // 22, several local names do not describe their types, so check type and position
                // when editing this list.
                return new PrefsStore(dispatcherProvider24, prefs24,
                    eventBus24, preferenceStorage24, iconPackRepository24,
                    analytics24, userSettings24, iconRepository24,
                    homeScreenWidgetProvider24, quickActionsSettingsProvider24,
                    colorSettings24, preferenceStorage625,
                    visibilityStorage24, languageStorage24, fontStorage24,
                    colorStorage24, iconPackStorage24, backpressStorage24,
                    mainHandler24, widgetManager24, bitmapManipulator24,
                    badgeService24, viewRepository24, widgetRepository24);

            // Index 26: Returns FirebaseMessaging instance
            case 26:
                Scope koinScope26 = (Scope) param1;
                ParametersHolder koinParams26 = (ParametersHolder) param2;
                // The lock on the FirebaseMessaging class is held only while the instance is
                // fetched and is released when the return leaves the block.
                // FirebaseApp.getInstance() throws IllegalStateException if the default Firebase
                // app is not initialized, so this binding must be resolved only after that.
                synchronized (FirebaseMessaging.class) {
                    return FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                }

            // Index 27: Returns new ApiClient2 instance
            case 27:
                Scope koinScope27 = (Scope) param1;
                ParametersHolder koinParams27 = (ParametersHolder) param2;
                // ThemeHost, ScaleSpec and SettingsRepository are resolved in constructor order
                // and handed to a new ApiClient2 each time this definition runs.
                ThemeHost dep0_27 = (ThemeHost) koinScope27.get(
                    Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);
                ScaleSpec dep1_27 = (ScaleSpec) koinScope27.get(
                    Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);
                SettingsRepository dep2_27 = (SettingsRepository) koinScope27.get(
                    Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                return new ApiClient2(dep0_27, dep1_27, dep2_27);

            // Index 28: Returns new MenuFactory instance
            case 28:
                Scope koinScope28 = (Scope) param1;
                ParametersHolder koinParams28 = (ParametersHolder) param2;
                // This ApiClient2 is whatever the graph binds for that type, which is the object
                // index 27 builds whenever that index provides the binding. ColorSettings is the
                // same type index 24 also resolves.
                ApiClient2 dep0_28 = (ApiClient2) koinScope28.get(
                    Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null);
                ColorSettings dep1_28 = (ColorSettings) koinScope28.get(
                    Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                return new MenuFactory(dep0_28, dep1_28);

            default:
                // Reached for every index without a case above, including any value the
                // constructor accepted. The message carries the index so the failing definition
                // can be identified.
                throw new IllegalArgumentException("No case " + this.definitionIndex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type such as RuntimeException. The cast
        // to T is erased to Throwable at runtime, so it never fails and the original checked
        // exception propagates unchanged. The RuntimeException return type lets a caller write
        // throw sneakyThrow(e) to satisfy the compiler.
        throw (T) thrown;
    }
}
