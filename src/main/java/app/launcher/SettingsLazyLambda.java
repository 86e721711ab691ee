package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * The lazy lookups of the settings activity: each id resolves one dependency from its Koin scope
 * on first use (0 the rate prompt, 1 the default-launcher state that onStart queries again, 2 the remote config).
 */
public final class SettingsLazyLambda implements Function0 {
    public final int id;
    public final SettingsActivity activity;

    public SettingsLazyLambda(int id, SettingsActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        KClass type;
        switch (this.id) {
            case 0:
                type = Reflection.getOrCreateKotlinClass(RatePromptHost.class);
                break;
            case 1:
                type = Reflection.getOrCreateKotlinClass(DefaultRoleState.class);
                break;
            default:
                type = Reflection.getOrCreateKotlinClass(RemoteConfigStore.class);
                break;
        }
        return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(type, null, null);
    }
}
