package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

/**
 * The three producers of the settings activity's view model: 0 the factory (Koin builds the
 * ThemeSettings2 from its definition), 1 the activity's view model store, 2 its creation extras.
 */
public final class SettingsProviderLambda implements Function0 {
    public final int id;
    public final SettingsActivity activity;

    public SettingsProviderLambda(int id, SettingsActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ThemeSettings2.class), AndroidKoinScopeExtKt.getKoinScope(this.activity), null, null);
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
