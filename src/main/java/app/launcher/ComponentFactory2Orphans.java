/*
 * Builds Koin definitions on demand. An instance is made with a fixed factoryId, and each invoke
 * call receives a Koin Scope and a ParametersHolder. The case for that id resolves each
 * constructor argument from the scope by its Kotlin class and returns the new object. The id never
 * changes after construction, so one instance always produces the same type. Any id outside 0 to 7
 * and 20 makes invoke throw IllegalArgumentException.
 */
package app.launcher;

import android.content.Context;
import core.LayoutSettings;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * The cases of the shrinker-merged ComponentFactory2 that no caller constructs (its callers, the
 * app's Koin modules ModuleRegistry and StartModule, build 8-29), moved word for word.
 * Case 20 is the SearchPresenter definition moved to ModuleRegistryOrphans (nothing looks it up).
 */
public final class ComponentFactory2Orphans implements Function2 {
    /**
     * Set once by the constructor and read by every invoke call to pick the case. It must be one
     * of the handled ids, or every call fails.
     */
    public final int factoryId;

    public ComponentFactory2Orphans(int factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * Koin passes the scope first and the definition parameters second. Every case casts the
     * arguments to those types, so other argument types throw ClassCastException. The
     * ParametersHolder is cast in every case but no case reads it.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        switch (this.factoryId) {
         case 20: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Each scope.get call resolves one dependency by class, with no qualifier and no
            // parameters. Java evaluates constructor arguments left to right, so the six lookups
            // run in parameter order. A type with no definition fails at its own lookup, and the
            // constructor is never reached.
            return new SearchPresenter((ScreenNavigator)scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (ScaleSpec)scope.get(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null), (HomeScrollPresenter)scope.get(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (LayoutAction)scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (AppAction)scope.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null), (SignOutAction)scope.get(Reflection.getOrCreateKotlinClass(SignOutAction.class), null, null));
         }
         case 0: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Resolves thirteen dependencies in constructor order. One of them is a FolderState,
            // the type case 1 constructs, so this definition needs a FolderState definition in the
            // scope.
            return new AppSnapshot((CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (MarkerInterface2) scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (Marker6)scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (EventDaoProvider)scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (FirstValue)scope.get(Reflection.getOrCreateKotlinClass(FirstValue.class), null, null), (FolderState)scope.get(Reflection.getOrCreateKotlinClass(FolderState.class), null, null), (LayoutSettings)scope.get(Reflection.getOrCreateKotlinClass(LayoutSettings.class), null, null), (ColorSettings)scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerStatus)scope.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), (TimeProvider)scope.get(Reflection.getOrCreateKotlinClass(TimeProvider.class), null, null), (TaskHandler)scope.get(Reflection.getOrCreateKotlinClass(TaskHandler.class), null, null), (NetworkState)scope.get(Reflection.getOrCreateKotlinClass(NetworkState.class), null, null), (IconLoader3)scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null));
         }
         case 1: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Seven lookups, resolved in constructor order. Each one must have a definition in the
            // scope or the call throws before FolderState is built.
            return new FolderState((Application2)scope.get(Reflection.getOrCreateKotlinClass(Application2.class), null, null), (IteratorState)scope.get(Reflection.getOrCreateKotlinClass(IteratorState.class), null, null), (WidgetSelector)scope.get(Reflection.getOrCreateKotlinClass(WidgetSelector.class), null, null), (ComponentBundle)scope.get(Reflection.getOrCreateKotlinClass(ComponentBundle.class), null, null), (CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (WidgetRepository)scope.get(Reflection.getOrCreateKotlinClass(WidgetRepository.class), null, null), (IntegrationStateProvider)scope.get(Reflection.getOrCreateKotlinClass(IntegrationStateProvider.class), null, null));
         }
         case 2: {
            Scope scope = (Scope) scopeObject;
            ParametersHolder parameters = (ParametersHolder) parametersObject;
            // the companion and the provider key are fetched but not used
            Object companion = GlanceConstants.Companion;
            ProviderKey providerKey = (ProviderKey) scope.get(Reflection.getOrCreateKotlinClass(ProviderKey.class), null, null);
            // The GlanceConstants is built from a fixed 0, so the result does not depend on the
            // scope. Only the ProviderKey lookup above can make this case fail.
            return new GlanceConstants(0);
         }
         case 3: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            Application2 application = (Application2)scope.get(Reflection.getOrCreateKotlinClass(Application2.class), null, null);
            // Builds a new SearchState with no arguments on every invoke call. Whether Koin reuses
            // it depends on how the definition is registered.
            return new SearchState();
         }
         case 4: {
            Scope scope = (Scope) scopeObject;
            ParametersHolder parameters = (ParametersHolder) parametersObject;
            // Only dependency is the PageHost, resolved from the same scope.
            return new PageController((PageHost) scope.get(Reflection.getOrCreateKotlinClass(PageHost.class), null, null));
         }
         case 5: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // The CoroutineScope here is resolved by the same class key as in cases 0 and 1, so
            // all three receive whatever the scope's CoroutineScope definition supplies.
            return new ShortcutStore((PrefsProvider)scope.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null), (CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (ReminderFlow)scope.get(Reflection.getOrCreateKotlinClass(ReminderFlow.class), null, null));
         }
         case 6: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Resolves a ShortcutStore from the scope, the type case 5 constructs, along with
            // three other dependencies in constructor order.
            return new ShortcutCoordinator((BreakerHost)scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ScreenNavigator)scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (ShortcutStore)scope.get(Reflection.getOrCreateKotlinClass(ShortcutStore.class), null, null), (TermsAcceptanceManager)scope.get(Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, null));
         }
         case 7: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Context is resolved like any other type, so the scope must hold a Context definition
            // for this case to succeed.
            return new SettingsLoader((UserSettings)scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (HttpClientHolder)scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null));
         }
         default:
            // Reached for any id without a case. Every handled case returns, so there is no
            // fall-through into this branch.
            throw new IllegalArgumentException("No case " + this.factoryId);
        }
    }
}
