/*
 * Builds one singleton per index for a Koin module. invoke receives the resolving scope and the
 * definition's parameters, and the index fixed at construction selects which class to create. Each
 * constructor argument is looked up in the scope by its class, with no qualifier and no
 * parameters, so those definitions must be registered when the singleton is first resolved. The
 * passed parameters are never used. An index without a case throws IllegalStateException.
 */
package b;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.launcher.ApiClient2;
import app.launcher.AppConfigProvider;
import app.launcher.ArrivalFormatter;
import app.launcher.AppCompatHost;
import app.launcher.ArtSource;
import app.launcher.ConfigHolder2;
import app.launcher.DateSource;
import app.launcher.FeatureToggle;
import app.launcher.FirebaseAnalyticsTracker;
import app.launcher.LanguageSource;
import app.launcher.PrefsSource;
import app.launcher.PurchaseSource;
import app.launcher.RateActivityHost;
import app.launcher.UserSettings;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The singleton definitions SetupFunction's base module registers by index (16 to 29): each index
 * builds its own class, resolving the constructor's arguments from the scope.
 */
public final class IndexedFactory implements Function2 {
    /**
     * Set when the definition is registered and never changed, so one IndexedFactory always builds
     * the same class.
     */
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        // Indexes whose classes need nothing build them directly. The others resolve each argument
        // from the scope, in constructor order, before constructing.
        switch (this.index) {
            case 16:
                return new AppConfigProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 17:
                // Resolves the provider that index 16 defines, so the formatter gets the scope's
                // AppConfigProvider singleton rather than a new one.
                return new ArrivalFormatter((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (AppConfigProvider) scope.get(Reflection.getOrCreateKotlinClass(AppConfigProvider.class), null, null));
            case 18:
                return new ArtSource();
            case 19:
                return new DateSource();
            case 20:
                return new ConfigHolder2();
            case 22:
                // Three lookups; Koin fails the resolution if any of these types has no definition
                // in the scope.
                return new FirebaseAnalyticsTracker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (UserSettings) scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null));
            case 23:
                return new LanguageSource();
            case 24:
                return new PrefsSource();
            case 26:
                // Needs the Application itself; a plain Context definition does not satisfy this
                // lookup.
                return new RateActivityHost((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
            case 27:
                // The feature switches read the activity host that index 26 builds.
                return new FeatureToggle((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (RateActivityHost) scope.get(Reflection.getOrCreateKotlinClass(RateActivityHost.class), null, null));
            case 28:
                // The API client is resolved on first use, not while the host is built.
                return new AppCompatHost((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                        LazyKt.lazy(() -> (ApiClient2) scope.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null)));
            // Like 18, 19, 20, 23 and 24, this index builds its class with no arguments.
            case 29:
                return new PurchaseSource();
            default:
                // Indexes 21 (UploadService) and
                // 25 (Suspender) build the classes of their own parts.
                throw new IllegalStateException("No definition for index " + this.index);
        }
    }
}
