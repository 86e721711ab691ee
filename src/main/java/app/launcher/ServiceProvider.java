/*
 * Resolves one object per create call, using the stored type code to choose the lookup. Codes 0 to
 * 2 fetch a class from the Koin scope of a specific activity. Code 3 fetches from the Koin root
 * scope, and any other code resumes a coroutine continuation. Each case casts the target, so it
 * must match its code.
 */
package app.launcher;

import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.AccessDeniedActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ServiceProvider implements ObjectFactory {
    public final int type;
    public final Object target;

    /**
     * Type and target are paired here. For example, type 2 with a target that is not a
     * BatchedNotificationsActivity makes create throw ClassCastException.
     */
    public ServiceProvider(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // type selects which dependency is looked up for the target
    @Override
    public final Object create() {
        switch (type) {
            case 0:
                final AccessDeniedActivity source = (AccessDeniedActivity) target;

                // With null qualifier and parameters, Koin returns the default definition and
                // throws if none is declared.
                Object viewModel = AndroidKoinScopeExtKt.getKoinScope(source).get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null);
                return viewModel;
            case 1:
                final ApplyIconPackActivity source2 = (ApplyIconPackActivity) target;

                Object viewModel2 = AndroidKoinScopeExtKt.getKoinScope(source2).get(Reflection.getOrCreateKotlinClass(PurchaseScope.class), null, null);
                return viewModel2;
            case 2:
                final BatchedNotificationsActivity source3 = (BatchedNotificationsActivity) target;

                Object viewModel3 = AndroidKoinScopeExtKt.getKoinScope(source3).get(Reflection.getOrCreateKotlinClass(SystemNotifications.class), null, null);
                return viewModel3;
            case 3:
                final KoinComponent source4 = (KoinComponent) target;

                // This goes through the root scope of the component's Koin instance, so it needs
                // no activity scope.
                Object sharedViewModel = ((Scope) source4.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SharedService.class), null, null);
                return sharedViewModel;
            // Any type outside 0 to 3 lands here; the holder is completed with Unit before it
            // is returned.
            default:
                final CancellableContinuationImpl source5 = (CancellableContinuationImpl) target;

                Unit viewModel5 = Unit.INSTANCE;
                source5.resumeWith(viewModel5);
                return viewModel5;
        }
    }
}
