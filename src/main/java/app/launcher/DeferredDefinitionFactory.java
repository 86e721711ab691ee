/*
 * Koin definition bodies, picked by definitionIndex. Each case casts the scope and parameters Koin
 * passes, resolves its dependencies from the scope by type and builds one object. Cases 21, 23 and
 * 25 build UserProfileManager, ContextPreferencesStore and AppsViewModel, and every other index
 * builds Application2. In each case, some dependencies are not resolved right away. Each of them
 * is handed over as a LazyValue2 around a ScopeFunction that keeps the scope and a case number.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * The Koin definitions of the shrinker-merged DefinitionFactory that defer one lookup through a
 * ScopeFunction (21, built by SetupFunction; 23, 25 and 29, its default, by ModuleRegistryOrphans), moved
 * word for word out of DefinitionFactoryOrphans: the app's Koin module builds them, the other cases
 * there nothing builds.
 */
public final class DeferredDefinitionFactory implements Function2 {

    /**
     * The index is fixed at construction and chooses the switch case on every invoke, so one
     * instance always builds the same kind of object.
     */
    public final int definitionIndex;

    public DeferredDefinitionFactory(int i) {
        this.definitionIndex = i;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Only 21, 23 and 25 have their own case. Any other value, 29 included, falls to default,
        // so an index outside those three still returns an Application2.
        switch (this.definitionIndex) {
            // Index 21: new UserProfileManager(context, modelContext, LazyValue2)
            // 3 dependencies: Context, ModelContext, lazily resolved LauncherAppsWrapper
            case 21:
                // Koin calls a definition with the scope it resolves in and the request's
                // parameters, and these casts hold only when Koin is the caller.
                Scope koinScope21 = (Scope) param1;
                ParametersHolder koinParams21 = (ParametersHolder) param2;
                // Each get asks by class with no qualifier and no parameters, so it returns the
                // scope's unqualified definition of that type. Koin throws when none is declared,
                // and that ends the build at that point.
                Context dep0_21 = (Context) koinScope21.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                ModelContext dep1_21 = (ModelContext) koinScope21.get(
                    Reflection.getOrCreateKotlinClass(ModelContext.class), null, null);
                // The third dependency is not fetched with a get. The scope and case 1 go into a
                // ScopeFunction wrapped in LazyValue2, so nothing is resolved for it while this
                // definition runs.
                ScopeFunction lambda21 = new ScopeFunction(koinScope21, 1);
                LazyValue2 dep2_21 = new LazyValue2(lambda21);
                return new UserProfileManager(dep0_21, dep1_21, dep2_21);

            // Index 23: new ContextPreferencesStore(context, prefs, eventBus, LazyValue2)
            // 4 dependencies: Context, SharedPreferences, EventBus, lazily resolved value
            case 23:
                Scope koinScope23 = (Scope) param1;
                ParametersHolder koinParams23 = (ParametersHolder) param2;
                Context dep0_23 = (Context) koinScope23.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                SharedPreferences dep1_23 = (SharedPreferences) koinScope23.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                EventBus dep2_23 = (EventBus) koinScope23.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                // This is the same deferral with ScopeFunction case 2, passed as the fourth
                // constructor argument.
                ScopeFunction lambda23 = new ScopeFunction(koinScope23, 2);
                LazyValue2 dep3_23 = new LazyValue2(lambda23);
                return new ContextPreferencesStore(dep0_23, dep1_23,
                    dep2_23, dep3_23);

            // Index 25: new AppsViewModel(7 args including a LazyValue2)
            case 25:
                Scope koinScope25 = (Scope) param1;
                ParametersHolder koinParams25 = (ParametersHolder) param2;
                EventBus dep0_25 = (EventBus) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                ThemeHost dep1_25 = (ThemeHost) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);
                WidgetManager dep2_25 = (WidgetManager) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(WidgetManager.class), null, null);
                WidgetHost dep3_25 = (WidgetHost) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(WidgetHost.class), null, null);
                Logger2 dep4_25 = (Logger2) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
                // This is the case 3 deferral. Its LazyValue2 sits sixth, between the Logger2 and
                // the HomeState, matching AppsViewModel's parameter order.
                ScopeFunction lambda25 = new ScopeFunction(koinScope25, 3);
                LazyValue2 dep5_25 = new LazyValue2(lambda25);
                // HomeState is resolved after the lazy value is built because it is the last
                // constructor argument; the lazy value itself costs no lookup here.
                HomeState dep6_25 = (HomeState) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(HomeState.class), null, null);
                return new AppsViewModel(dep0_25, dep1_25,
                    dep2_25, dep3_25, dep4_25, dep5_25, dep6_25);

            // Default: Returns new Application2 instance
            // Most complex - 21 dependencies, two of them LazyValue2 wrappers
            default:
                // For every other index, Application2 takes twenty-one dependencies. All are
                // resolved from the scope now except two deferred ones.
                Scope koinScope = (Scope) param1;
                ParametersHolder koinParams = (ParametersHolder) param2;

                // 21 dependencies
                Context context = (Context) koinScope.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);

                // Context and SharedPreferences come first, as the first two constructor
                // arguments.
                SharedPreferences prefs = (SharedPreferences) koinScope.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);

                // These are two deferrals, ScopeFunction cases 4 and 5. Both are LazyValue2, so
                // swapping them at the constructor call would still compile; their order (4 third,
                // 5 fourth) must be kept.
                ScopeFunction lambda4 = new ScopeFunction(koinScope, 4);
                LazyValue2 lazyUserSettings = new LazyValue2(lambda4);

                ScopeFunction lambda5 = new ScopeFunction(koinScope, 5);
                LazyValue2 lazyUserSettings5 = new LazyValue2(lambda5);

                SchedulerProvider schedulers = (SchedulerProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);

                EventBus eventBus = (EventBus) koinScope.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);

                ScaleSpec scaleSpec = (ScaleSpec) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);

                LogAction notificationUtils = (LogAction) koinScope.get(
                    Reflection.getOrCreateKotlinClass(LogAction.class), null, null);

                ActionConstants permissionRepository = (ActionConstants) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ActionConstants.class), null, null);

                ColorSettings colorSettings = (ColorSettings) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);

                AppActionProvider actionProvider = (AppActionProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(AppActionProvider.class), null, null);

                ShortcutProvider shortcutProvider = (ShortcutProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ShortcutProvider.class), null, null);

                CheckHolder searchHelper = (CheckHolder) koinScope.get(
                    Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null);

                ThemeHost themeProvider = (ThemeHost) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);

                ReminderStore borderService = (ReminderStore) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ReminderStore.class), null, null);

                ItemFactory ioProvider = (ItemFactory) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ItemFactory.class), null, null);

                ProOfferSource premiumService = (ProOfferSource) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ProOfferSource.class), null, null);

                FirstValue purchaseHelper = (FirstValue) koinScope.get(
                    Reflection.getOrCreateKotlinClass(FirstValue.class), null, null);

                DispatcherProvider dispatcherProvider = (DispatcherProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);

                IconRepository iconRepository = (IconRepository) koinScope.get(
                    Reflection.getOrCreateKotlinClass(IconRepository.class), null, null);

                // This is the last resolved dependency. With context, prefs and the two lazy
                // values, these make the twenty-one arguments passed below, in constructor order.
                SettingsRepository localRepository = (SettingsRepository) koinScope.get(
                    Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);

                // Create Application2 with all 21 dependencies
                Application2 application = new Application2(
                    context, prefs,
                    lazyUserSettings,
                    lazyUserSettings5,
                    schedulers, eventBus, scaleSpec,
                    notificationUtils, permissionRepository, colorSettings, actionProvider,
                    shortcutProvider, searchHelper, themeProvider, borderService,
                    ioProvider, premiumService, purchaseHelper, dispatcherProvider,
                    iconRepository, localRepository);

                // The new Application2 goes back to Koin, which decides whether it is kept as a
                // single instance or built again per request; nothing here caches it.
                return application;
        }
    }
}
