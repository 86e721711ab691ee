/*
 * Resolves one dependency from the Koin container reached through a notification listener, with
 * the dependency type chosen by an index fixed at construction. Each resolve call asks Koin again
 * with no qualifier or parameters, so it yields whatever Koin's default definition of that type
 * gives and fails if none is declared.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ServiceLocator3 implements ServiceResolver {
    /**
     * Indexes 0 to 7 pick the types in the switch; any other value falls to the default case.
     */
    public final int serviceIndex;
    public final NotificationListener listener;
    @Override // app.launcher.ServiceProvider
    public final Object resolve() {
        switch (this.serviceIndex) {
            case 7: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
            }
            case 6: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(AnswerMapper.class), null, null);
            }
            case 5: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null);
            }
            case 4: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null);
            }
            case 3: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
            }
            case 2: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
            }
            case 1: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(DispatcherHolder.class), null, null);
            }
            case 0: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
            }
            // Reached for any index outside 0 to 7, such as 8 or -1, returning the
            // PermissionHolder2 instance.
            default: {
                return ComponentCallbackExtKt.getKoin(listener).get(Reflection.getOrCreateKotlinClass(PermissionHolder2.class), null, null);
            }
        }
    }

    /**
     * Argument order is listener then index, the reverse of the field declarations.
     */
    public ServiceLocator3(NotificationListener notificationListener, int i) {
        this.serviceIndex = i;
        this.listener = notificationListener;
    }
}
