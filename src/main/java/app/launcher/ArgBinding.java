package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The singleton definitions of the invite, billing and menu module (DialogActionDispatcher case
 * 14): each binding id builds its own class, resolving the constructor's arguments from the scope.
 */
public final class ArgBinding implements Function2 {
    public final int bindingId;

    public ArgBinding(int bindingId) {
        this.bindingId = bindingId;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        switch (this.bindingId) {
            case 12:
                // The invite flow's presenter, bound as InviteActions (DialogActionDispatcher 15).
                return new InviteAcceptPresenter((BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (SettingsAction) scope.get(Reflection.getOrCreateKotlinClass(SettingsAction.class), null, null),
                        (Defaults) scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null),
                        (AppScope) scope.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null),
                        (ErrorHandlerHost) scope.get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (AccountService) scope.get(Reflection.getOrCreateKotlinClass(AccountService.class), null, null),
                        (CountrySource) scope.get(Reflection.getOrCreateKotlinClass(CountrySource.class), null, null),
                        (LauncherRepository) scope.get(Reflection.getOrCreateKotlinClass(LauncherRepository.class), null, null),
                        (ProfileAppsPresenter) scope.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null));
            case 13:
                return new InvitePromoController((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (SettingsHolder) scope.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null));
            case 14:
                // The tip registry is the base module's BreakerNotifier binding, a CacheStore
                // (DefinitionFactory 20); the promotion's work runs on the app's scope, and it
                // follows the invite experiment (case 13).
                return new InvitePromotion((CacheStore) scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (InvitePromoController) scope.get(Reflection.getOrCreateKotlinClass(InvitePromoController.class), null, null));
            case 15:
                // The store's purchase updates are handled on the app's scope.
                return new BillingRepository((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            default:
                throw new IllegalStateException("No definition for binding " + this.bindingId);
        }
    }
}
