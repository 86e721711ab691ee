/*
 * Builds one object for a Koin singleton definition, chosen by providerIndex. invoke casts the
 * receiver to the Koin Scope and the argument to the ParametersHolder. It looks up each
 * constructor argument in that scope by its class, with no qualifier and no parameters, and then
 * constructs the class for that index. Indexes 25, 26 and 27 have their own cases, and every other
 * index builds AccountSettings. No case reads the ParametersHolder, so what the caller passes
 * there never changes the result.
 */
package b;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import app.launcher.*;
import app.launcher.AppScope;

/**
 * The cases of the shrinker-merged ProviderFactory that no caller constructs (its only caller, the
 * app's Koin module ModuleRegistry, builds 0-24), moved word for word; 28, the last, is their default.
 */
public final class ProviderFactoryOrphans implements Function2 {
    /**
     * Set once in the constructor, so each instance always builds the same class. It is the only
     * state invoke reads.
     */
    public final int providerIndex;

    public ProviderFactoryOrphans(int providerIndex) {
        this.providerIndex = providerIndex;
    }

    /**
     * Koin calls this with the resolving scope as receiver. If a dependency has no definition,
     * Koin's get throws before the constructor runs, and nothing is built for that call.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (this.providerIndex) {
            // Case 25 resolves twenty-one dependencies. It asks for them one at a time in the
            // order ProPresenter's constructor takes them, so the first missing definition is the
            // one reported.
            case 25: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder itemCollection = (ParametersHolder) argument;
                // AppScope is requested under its own class. A scope registered only under another
                // type, such as CoroutineScope, would not satisfy this lookup.
                AppScope coroutineScope = (AppScope) $this$single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null);
                SharedPreferences sharedPrefs = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                BreakerNotifier notifier = (BreakerNotifier) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                ActivityHost activityHost = (ActivityHost) $this$single.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null);
                ProfileSettings profileSettings = (ProfileSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileSettings.class), null, null);
                CountrySource countrySource = (CountrySource) $this$single.get(Reflection.getOrCreateKotlinClass(CountrySource.class), null, null);
                PrefsDependencies prefsDependencies = (PrefsDependencies) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsDependencies.class), null, null);
                HomeLayoutSource homeLayoutSource = (HomeLayoutSource) $this$single.get(Reflection.getOrCreateKotlinClass(HomeLayoutSource.class), null, null);
                ColorSettings colorSettings = (ColorSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                WidgetHost widgetHost = (WidgetHost) $this$single.get(Reflection.getOrCreateKotlinClass(WidgetHost.class), null, null);
                BreakerHost breakerHost = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                RefreshSource refreshSource = (RefreshSource) $this$single.get(Reflection.getOrCreateKotlinClass(RefreshSource.class), null, null);
                Defaults defaults = (Defaults) $this$single.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null);
                MenuSource menuSource = (MenuSource) $this$single.get(Reflection.getOrCreateKotlinClass(MenuSource.class), null, null);
                HttpClientHolder httpClientHolder = (HttpClientHolder) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null);
                SessionState sessionState = (SessionState) $this$single.get(Reflection.getOrCreateKotlinClass(SessionState.class), null, null);
                ErrorReporter errorReporter = (ErrorReporter) $this$single.get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
                ImportAction importAction = (ImportAction) $this$single.get(Reflection.getOrCreateKotlinClass(ImportAction.class), null, null);
                SurveyAnswerSetter setter = (SurveyAnswerSetter) $this$single.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetter.class), null, null);
                // The arguments are positional. Keeping the lookups in constructor order lets each
                // local be checked against its slot, for example sharedPrefs second and setter
                // twenty-first.
                return new ProPresenter(coroutineScope, sharedPrefs, remoteConfigStore, context, notifier, activityHost, profileSettings, countrySource, prefsDependencies, homeLayoutSource,
                        colorSettings, widgetHost, breakerHost, refreshSource, defaults, menuSource, httpClientHolder, sessionState, errorReporter, importAction, setter);
            }
            // Case 26 shares Context, BreakerNotifier, AppScope, RemoteConfigStore, BreakerHost
            // and ActivityHost lookups with case 25. If those are singletons in the same scope,
            // both presenters receive the same instances.
            case 26: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // ScreenHost (the set-as-default presenter) receives eight dependencies, with
                // DeleteAccountAction last.
                Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                UserSettings settings = (UserSettings) $this$single.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null);
                BreakerNotifier notifier = (BreakerNotifier) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                AppScope coroutineScope = (AppScope) $this$single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                BreakerHost breakerHost = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                ActivityHost activityHost = (ActivityHost) $this$single.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null);
                DeleteAccountAction deleteAction = (DeleteAccountAction) $this$single.get(Reflection.getOrCreateKotlinClass(DeleteAccountAction.class), null, null);
                // The argument order differs from the lookup order only where the constructor
                // needs it. Here context, settings and notifier come first, and deleteAction is
                // eighth.
                return new ScreenHost(context, settings, notifier, coroutineScope, remoteConfigStore, breakerHost, activityHost, deleteAction);
            }
            // Case 27 needs only three dependencies: the breaker host, the shared preferences and
            // the question-list setter.
            case 27: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                BreakerHost breakerHost = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                QuestionListSetter questionListSetter = (QuestionListSetter) $this$single.get(Reflection.getOrCreateKotlinClass(QuestionListSetter.class), null, null);
                return new QuestionListPresenter(breakerHost, sharedPreferences, questionListSetter);
            }
            // Any index outside 25 to 27 reaches this branch, including negative values and those
            // below 25. So no index makes invoke throw for a missing case: each one yields an
            // AccountSettings built from the scope's PermissionHolder.
            default: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                PermissionHolder permissionHolder = (PermissionHolder) $this$single.get(Reflection.getOrCreateKotlinClass(PermissionHolder.class), null, null);
                return new AccountSettings(permissionHolder);
            }
        }
    }
}
