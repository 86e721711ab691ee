package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * A deferred lookup of the app's Koin definitions: keeps the scope, and index picks what it
 * resolves once the LazyValue2 around it is first read. Index 1 is the LauncherAppsWrapper the
 * user profile manager reads (DeferredDefinitionFactory case 21); index 0 is DrawerPresenter's
 * deferred value (ComponentFactory2 case 12), which nothing reads; index 12 is CoroutineScopeHolder's
 * presenter (ComponentFactory's default case), ProPresenter; 10 and 11 are PrivateSpaceSettings'
 * screen navigator and calendar widget (ComponentFactory case 25, its constructor's types); the other
 * indexes are built only by definitions nothing registers (ModuleRegistryOrphans,
 * ComponentFactoryOrphans), and what they resolved stands nowhere in the code.
 */
public final class ScopeFunction implements Function0 {
    public final Scope scope;
    public final int index;

    public ScopeFunction(Scope scope, int index) {
        this.scope = scope;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (this.index == 1) {
            return this.scope.get(Reflection.getOrCreateKotlinClass(LauncherAppsWrapper.class), null, null);
        }
        // PrivateSpaceSettings' deferred values (ComponentFactory case 25): 10 is the screen
        // navigator the launches read the current screen from, 11 the calendar widget.
        if (this.index == 10) {
            return this.scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null);
        }
        if (this.index == 11) {
            return this.scope.get(Reflection.getOrCreateKotlinClass(CalendarWidget.class), null, null);
        }
        // CoroutineScopeHolder's presenter (ComponentFactory's default case), refreshed after a change.
        if (this.index == 12) {
            return this.scope.get(Reflection.getOrCreateKotlinClass(ProPresenter.class), null, null);
        }
        throw new IllegalStateException("deferred lookup " + this.index + ": its type is not known");
    }
}
