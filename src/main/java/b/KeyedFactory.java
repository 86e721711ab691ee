package b;

import android.content.Context;
import dralalio.launcher.niagarald.AuthManager;

import app.launcher.ActivityRepository;
import app.launcher.Analytics;
import app.launcher.AnalyticsEvent;
import app.launcher.BackendTokenClient;
import app.launcher.LazyPurchaseState;
import app.launcher.LowMemoryCheck;
import app.launcher.HttpClientHolder;
import app.launcher.PurchaseChannel;
import app.launcher.ProviderHolder;
import app.launcher.RemoteFontDownloader;
import app.launcher.SearchProvider;
import app.launcher.TimestampStore;
import app.launcher.WidgetSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The singleton definitions SetupFunction's base module registers by key (0 to 8): each key builds
 * its own class, resolving the constructor's arguments from the scope.
 */
public final class KeyedFactory implements Function2 {
    public final int key;

    public KeyedFactory(int key) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        switch (this.key) {
            case 0:
                return new TimestampStore();
            case 1:
                return new AnalyticsEvent((Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
            case 2:
                return new SearchProvider();
            case 3:
                return new HttpClientHolder((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 4:
                return new LowMemoryCheck((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 5:
                // The font catalogue's files come through the base module's HTTP client (key 3).
                return new RemoteFontDownloader((HttpClientHolder) scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null));
            case 6:
                // No purchase is known when the start builds the purchase state (the billing has
                // not answered, and a first run, which posts it, has none), so it is about none.
                return new LazyPurchaseState((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        null,
                        (PurchaseChannel) scope.get(Reflection.getOrCreateKotlinClass(PurchaseChannel.class), null, null));
            case 7:
                return new WidgetSource();
            case 8:
                // The account token comes from the backend session the start opened (ProviderHolder.service).
                return new BackendTokenClient((AuthManager) ((ProviderHolder) scope.get(Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null)).service,
                        (ActivityRepository) scope.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), null, null));
            default:
                throw new IllegalStateException("No definition for key " + this.key);
        }
    }
}
