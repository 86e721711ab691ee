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
            case 13:
                return new InvitePromoController((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (SettingsHolder) scope.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null));
            case 15:
                // The store's purchase updates are handled on the app's scope.
                return new BillingRepository((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            default:
                // Id 12 builds the menu settings bound as InviteActions (part 11) and id 14 the
                // InvitePromotion (part 03): both wait for those types.
                throw new IllegalStateException("No definition for binding " + this.bindingId);
        }
    }
}
