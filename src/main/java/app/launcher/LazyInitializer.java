package app.launcher;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * The lazy lookups of a BaseActivity: each id resolves one dependency from the activity's Koin
 * scope on first use (0 the theme manager, 1 the screen registry, 2 the shared screen host,
 * 3 the preferences, 4 the shared view model, 5 the permission holder, 6 the error reporter, 7 the terms
 * manager).
 */
public final class LazyInitializer implements Function0 {
    public final BaseActivity activity;
    public final int id;

    public LazyInitializer(BaseActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        KClass type;
        switch (this.id) {
            case 0:
                type = Reflection.getOrCreateKotlinClass(Navigator.class);
                break;
            case 1:
                type = Reflection.getOrCreateKotlinClass(ScreenNavigator.class);
                break;
            case 2:
                type = Reflection.getOrCreateKotlinClass(BreakerHost.class);
                break;
            case 3:
                type = Reflection.getOrCreateKotlinClass(SharedPreferences.class);
                break;
            case 4:
                type = Reflection.getOrCreateKotlinClass(ActivityHost.class);
                break;
            case 5:
                type = Reflection.getOrCreateKotlinClass(PermissionHolder2.class);
                break;
            case 6:
                type = Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class);
                break;
            default:
                type = Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class);
                break;
        }
        return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(type, null, null);
    }
}
