/*
 * Serves as a Koin definition body: invoke receives the resolving Scope and the request's
 * ParametersHolder, and providerId picks the object to build. Every case fetches each constructor
 * dependency from the scope by its class alone, with no qualifier and no parameters, then casts
 * the results and passes them in the constructor's positional order. Nothing is cached here, so
 * each invoke resolves and constructs anew, and any sharing between results depends on how the
 * scope supplies those dependencies. Ids without a case end in the default, which builds a
 * SurveyStepTen.
 */
package app.launcher;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;

/**
 * The cases of the shrinker-merged ServiceFactory that no caller constructs (its callers build 1,
 * ServiceFactory2, and 11-20, StepAction; StartModule builds 8, the large-screen layout settings, in
 * ServiceFactory), moved word for word; 10, the last, is their default.
 */
public final class ServiceFactoryOrphans implements Function2 {
    /**
     * Set once per instance; 1, 8, 10, every id above 10 and any negative id all go to the default
     * case.
     */
    public final int providerId;

    public ServiceFactoryOrphans(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        switch (this.providerId) {
            case 0: {
                // The receiver must be a Koin Scope and the second argument a ParametersHolder, or
                // these casts throw ClassCastException before any lookup.
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // Each scope.get resolves the definition registered for that class, so a type the
                // scope cannot supply makes the get throw before the constructor runs. The cast at
                // each argument, not the local's name, decides which constructor slot a fetched
                // object fills.
                Object p0 = scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(RequestBundle.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(LazyPurchaseState.class), null, null);
                Object billing = scope.get(Reflection.getOrCreateKotlinClass(ResourceLoader.class), null, null);
                return new ProRepository(
                        (BreakerHost) p0,
                        (RequestBundle) p1,
                        (LazyPurchaseState) p2,
                        (ResourceLoader) billing);
            }
            case 2: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // The TermsMigrationHandler fetched here is the type case 3 constructs, so when
                // case 3 is the definition behind that type, building this object first builds a
                // handler.
                Object scopeP0 = scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, null);
                Object flags = scope.get(Reflection.getOrCreateKotlinClass(TermsMigrationHandler.class), null, null);
                return new SurveyStepFifty(
                        (CoroutineScope) scopeP0,
                        (BreakerNotifier) p1,
                        (TermsAcceptanceManager) p2,
                        (TermsMigrationHandler) flags);
            }
            case 3: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // Takes a BreakerHost and a TermsAcceptanceManager, types that cases 0 and 2 also
                // fetch; whether they get the same instances depends on how the scope defines
                // those types.
                Object onActivity = scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, null);
                return new TermsMigrationHandler((BreakerHost) onActivity, (TermsAcceptanceManager) p1);
            }
            case 4: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // The seven lookups run in the constructor's own order; moving a get changes only
                // the order in which dependencies are resolved, since each argument is tied to its
                // slot by its cast.
                Object p0 = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                Object p3 = scope.get(Reflection.getOrCreateKotlinClass(RatePromptHost.class), null, null);
                Object appManager = scope.get(Reflection.getOrCreateKotlinClass(IconPackLoader.class), null, null);
                Object reminder = scope.get(Reflection.getOrCreateKotlinClass(ForecastCache.class), null, null);
                Object reminderPrefKey = scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                return new SurveyStepFour(
                        (SharedPreferences) p0,
                        (ActivityProvider) p1,
                        (BreakerNotifier) p2,
                        (RatePromptHost) p3,
                        (IconPackLoader) appManager,
                        (ForecastCache) reminder,
                        (RemoteConfigStore) reminderPrefKey);
            }
            case 5: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // The call below must list its casts in the constructor's parameter order; the
                // order of these gets has no bearing on which slot each value fills.
                Object scopeP0 = scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                Object universalLeads = scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null);
                Object p3 = scope.get(Reflection.getOrCreateKotlinClass(ThemeAction.class), null, null);
                Object themeAction = scope.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterSix.class), null, null);
                Object appManager = scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                // CoroutineScope comes first and BreakerNotifier last. This order differs from
                // case 6, which takes some of the same types, so neither call can be copied into
                // the other.
                return new VotingNoticeController(
                        (CoroutineScope) scopeP0,
                        (SharedPreferences) p1,
                        (RemoteConfigStore) p2,
                        (EventDispatcher) universalLeads,
                        (ThemeAction) p3,
                        (SurveyAnswerSetterSix) themeAction,
                        (BreakerNotifier) appManager);
            }
            case 6: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object prefs = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                Object scopeP0 = scope.get(Reflection.getOrCreateKotlinClass(ThemeAction.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterSix.class), null, null);
                Object p3 = scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                Object appManager = scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                // Takes the same SharedPreferences, RemoteConfigStore, ThemeAction,
                // SurveyAnswerSetterSix, CoroutineScope and BreakerNotifier as case 5, minus
                // EventDispatcher, but in a different positional order.
                return new ThemeSettingsSync(
                        (SharedPreferences) prefs,
                        (RemoteConfigStore) p1,
                        (ThemeAction) scopeP0,
                        (SurveyAnswerSetterSix) p2,
                        (CoroutineScope) p3,
                        (BreakerNotifier) appManager);
            }
            case 7: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // Here the SurveyAnswerSetterTwelve comes first and the CoroutineScope last, the
                // reverse of cases 2 and 5, which put the scope first.
                Object tipLaunched = scope.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterTwelve.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                Object p3 = scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                return new WellbeingMigrationTipTrigger(
                        (SurveyAnswerSetterTwelve) tipLaunched,
                        (SharedPreferences) p1,
                        (BreakerNotifier) p2,
                        (CoroutineScope) p3);
            }
            case 9: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // Only two lookups; as in every case, the request's parameters play no part in
                // what gets built.
                Object scopeP0 = scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
                return new SurveyStepNine((ActivityHost) scopeP0, (Navigator) p1);
            }
            // Reached by id 10 and by every id with no case of its own, such as 1, 8 or 11; each
            // of them yields a SurveyStepTen built from the device-state provider, notification
            // preferences, notifier and coroutine scope.
            default: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object scopeP0 = scope.get(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(NotificationPrefs.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                Object p3 = scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                return new SurveyStepTen(
                        (DeviceStateProvider) scopeP0,
                        (NotificationPrefs) p1,
                        (BreakerNotifier) p2,
                        (CoroutineScope) p3);
            }
        }
    }
}
