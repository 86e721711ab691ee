package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * A deferred lookup of the app's Koin definitions: keeps the scope, and index picks what it
 * resolves once the LazyValue2 around it is first read. Index 1 is the LauncherAppsWrapper the
 * user profile manager reads (DeferredDefinitionFactory case 21); index 0 is DrawerPresenter's
 * deferred value (ComponentFactory2 case 12), which nothing reads; the other indexes are built only
 * by definitions nothing registers (ModuleRegistryOrphans, ComponentFactoryOrphans), and what they
 * resolved stands nowhere in the code.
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
        throw new IllegalStateException("deferred lookup " + this.index + ": its type is not known");
    }
}
