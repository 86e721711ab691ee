package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.TextResolver;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One factory type serves many bindings: each instance is fixed to a single product by factoryId,
 * so a single class can be registered once per type without a separate class for each binding.
 */
public final class ComponentFactory2 implements  Function2 {
   /**
    * Selects the branch of create that runs. Values 0 to 28 map to their own cases, and every
    * other value, including negatives, falls to the default branch and builds a HomeComponent.
    */
   public final int factoryId;

   /**
    * The id is stored unchecked; an id outside the listed cases still produces an object, a
    * HomeComponent, not an error.
    */
   public ComponentFactory2(int i) {
      this.factoryId = i;
   }

   /**
    * Builds a fresh object on every call by resolving each constructor argument from the scope.
    * Whether an instance is shared depends on how the binding is registered, not on this method.
    */
   @Override
   public final Object invoke(Object scopeObject, Object parametersObject) {
      // The numbering of the cases is the contract with whoever registers these factories:
      // renumbering or inserting a case shifts which type every later id builds.
      switch(factoryId) {
         case 0: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Arguments are resolved left to right in the order of the constructor parameters, so
            // a failing lookup for one type stops the build before later types are resolved. Every
            // lookup passes null for the qualifier and the parameters, so only the unqualified
            // binding of each type is used.
            return new AppSnapshot((CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (MarkerInterface2) scope.get(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (Marker6)scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (EventDaoProvider)scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (FirstValue)scope.get(ReflectionFactory.keyOf(FirstValue.class), null, null), (FolderState)scope.get(ReflectionFactory.keyOf(FolderState.class), null, null), (LayoutSettings)scope.get(ReflectionFactory.keyOf(LayoutSettings.class), null, null), (ColorSettings)scope.get(ReflectionFactory.keyOf(ColorSettings.class), null, null), (BreakerStatus)scope.get(ReflectionFactory.keyOf(BreakerStatus.class), null, null), (TimeProvider)scope.get(ReflectionFactory.keyOf(TimeProvider.class), null, null), (TaskHandler)scope.get(ReflectionFactory.keyOf(TaskHandler.class), null, null), (NetworkState)scope.get(ReflectionFactory.keyOf(NetworkState.class), null, null), (IconLoader3)scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null));
         }
         case 1: {
            Scope scope = (Scope)scopeObject;
            // The parameter list is cast in every branch but never read, so values passed at
            // resolution time have no effect on what is built.
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new FolderState((Application2)scope.get(ReflectionFactory.keyOf(Application2.class), null, null), (IteratorState)scope.get(ReflectionFactory.keyOf(IteratorState.class), null, null), (WidgetSelector)scope.get(ReflectionFactory.keyOf(WidgetSelector.class), null, null), (ComponentBundle)scope.get(ReflectionFactory.keyOf(ComponentBundle.class), null, null), (CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (WidgetRepository)scope.get(ReflectionFactory.keyOf(WidgetRepository.class), null, null), (IntegrationStateProvider)scope.get(ReflectionFactory.keyOf(IntegrationStateProvider.class), null, null));
         }
         case 2: {
            Scope scope = (Scope) scopeObject;
            ParametersHolder parameters = (ParametersHolder) parametersObject;
            // the companion and the provider key are fetched but not used
            Object companion = GlanceConstants.Companion;
            // This lookup still runs even though its result is discarded, so a scope without a
            // ProviderKey binding fails here rather than returning the new object.
            ProviderKey providerKey = (ProviderKey) scope.get(ReflectionFactory.keyOf(ProviderKey.class), null, null);
            // The argument 0 is passed as a literal and does not depend on the scope.
            return new GlanceConstants(0);
         }
         case 3: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // The resolved Application2 is not passed to SearchState; as with case 2, the lookup
            // still has to succeed for the branch to return.
            Application2 application = (Application2)scope.get(ReflectionFactory.keyOf(Application2.class), null, null);
            return new SearchState();
         }
         case 4: {
            Scope scope = (Scope) scopeObject;
            ParametersHolder parameters = (ParametersHolder) parametersObject;
            return new PageController((PageHost) scope.get(ReflectionFactory.keyOf(PageHost.class), null, null));
         }
         case 5: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // ShortcutStore is built here and resolved as a dependency by ShortcutCoordinator in
            // case 6, so its binding must exist in any scope that builds the coordinator.
            return new ShortcutStore((PrefsProvider)scope.get(ReflectionFactory.keyOf(PrefsProvider.class), null, null), (CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (ReminderFlow)scope.get(ReflectionFactory.keyOf(ReminderFlow.class), null, null));
         }
         case 6: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new ShortcutCoordinator((BreakerHost)scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (ScreenNavigator)scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (ShortcutStore)scope.get(ReflectionFactory.keyOf(ShortcutStore.class), null, null), (TermsAcceptanceManager)scope.get(ReflectionFactory.keyOf(TermsAcceptanceManager.class), null, null));
         }
         case 7: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new SettingsLoader((UserSettings)scope.get(ReflectionFactory.keyOf(UserSettings.class), null, null), (Context)scope.get(ReflectionFactory.keyOf(Context.class), null, null), (HttpClientHolder)scope.get(ReflectionFactory.keyOf(HttpClientHolder.class), null, null));
         }
         case 8: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Unlike the other branches, the dependencies are resolved into locals first, in an
            // order that differs from the constructor order: the constructor takes the icon pack
            // callback and the action first. Resolution order here is DeviceStateProvider,
            // Marker6, IconPackCallback, AppAction, which decides which lookup fails first.
            DeviceStateProvider deviceStateProvider = (DeviceStateProvider)scope.get(ReflectionFactory.keyOf(DeviceStateProvider.class), null, null);
            Marker6 marker6 = (Marker6)scope.get(ReflectionFactory.keyOf(Marker6.class), null, null);
            IconPackCallback iconPackCallback = (IconPackCallback)scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null);
            AppAction appAction = (AppAction)scope.get(ReflectionFactory.keyOf(AppAction.class), null, null);
            return new ComponentBundle2(iconPackCallback, appAction, deviceStateProvider, marker6);
         }
         case 9: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // LauncherItemBinder built here is itself a dependency of AppListPresenter in case 19.
            return new LauncherItemBinder((EventDaoProvider)scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null));
         }
         case 10: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new HomeScreenPresenter((SettingsContext)scope.get(ReflectionFactory.keyOf(SettingsContext.class), null, null), (LowMemoryCheck)scope.get(ReflectionFactory.keyOf(LowMemoryCheck.class), null, null), (SearchState)scope.get(ReflectionFactory.keyOf(SearchState.class), null, null), (TimeProvider)scope.get(ReflectionFactory.keyOf(TimeProvider.class), null, null), (DeviceStateProvider)scope.get(ReflectionFactory.keyOf(DeviceStateProvider.class), null, null), (ShortcutPresenter)scope.get(ReflectionFactory.keyOf(ShortcutPresenter.class), null, null), (ScreenNavigator)scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (FolderSettings)scope.get(ReflectionFactory.keyOf(FolderSettings.class), null, null), (ActivityHost)scope.get(ReflectionFactory.keyOf(ActivityHost.class), null, null), (HomeScrollPresenter)scope.get(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (EventDaoProvider)scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (IconCache)scope.get(ReflectionFactory.keyOf(IconCache.class), null, null), (PreferenceStore)scope.get(ReflectionFactory.keyOf(PreferenceStore.class), null, null), (FirstValue)scope.get(ReflectionFactory.keyOf(FirstValue.class), null, null), (SurveyStepTwentyTwo)scope.get(ReflectionFactory.keyOf(SurveyStepTwentyTwo.class), null, null), (LayoutSettings)scope.get(ReflectionFactory.keyOf(LayoutSettings.class), null, null), (SurveyAnswerSetterFive)scope.get(ReflectionFactory.keyOf(SurveyAnswerSetterFive.class), null, null), (WidgetSelector)scope.get(ReflectionFactory.keyOf(WidgetSelector.class), null, null), (Badge)scope.get(ReflectionFactory.keyOf(Badge.class), null, null), (ContentFactory)scope.get(ReflectionFactory.keyOf(ContentFactory.class), null, null), (CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (NetworkState)scope.get(ReflectionFactory.keyOf(NetworkState.class), null, null), (BreakerStateListener)scope.get(ReflectionFactory.keyOf(BreakerStateListener.class), null, null));
         }
         case 11: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new ScreenLayout((ScreenNavigator)scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (ScaleSpec)scope.get(ReflectionFactory.keyOf(ScaleSpec.class), null, null), (GridLayoutSpec)scope.get(ReflectionFactory.keyOf(GridLayoutSpec.class), null, null));
         }
         case 12: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // The ninth argument is not resolved now: a lazy wrapper built from the scope and the
            // initializer with id 0 defers that lookup until first use, so a missing binding for
            // it only surfaces when the value is first read. The 3 is passed through to
            // LazyFactory unchanged.
            return new DrawerPresenter((CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (SharedPreferences)scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (RemoteConfigStore)scope.get(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null), (TermsAcceptanceManager)scope.get(ReflectionFactory.keyOf(TermsAcceptanceManager.class), null, null), (Analytics)scope.get(ReflectionFactory.keyOf(Analytics.class), null, null), (EventDaoProvider)scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (ResourceLookup)scope.get(ReflectionFactory.keyOf(ResourceLookup.class), null, null), (Navigator)scope.get(ReflectionFactory.keyOf(Navigator.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScopeInitializer(scope, 0)), (UserSettings)scope.get(ReflectionFactory.keyOf(UserSettings.class), null, null), (SetAsDefaultPrompt)scope.get(ReflectionFactory.keyOf(SetAsDefaultPrompt.class), null, null), (EventDispatcher)scope.get(ReflectionFactory.keyOf(EventDispatcher.class), null, null));
         }
         case 13: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new PurchaseHandler((UserSettings)scope.get(ReflectionFactory.keyOf(UserSettings.class), null, null), (MarkerInterface2)scope.get(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (Database)scope.get(ReflectionFactory.keyOf(Database.class), null, null), (IconLoader3)scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null), (EventDaoProvider)scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (WidgetRepository)scope.get(ReflectionFactory.keyOf(WidgetRepository.class), null, null), (PackageManager)scope.get(ReflectionFactory.keyOf(PackageManager.class), null, null), (WidgetHost)scope.get(ReflectionFactory.keyOf(WidgetHost.class), null, null));
         }
         case 14: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new ActionTracker((PageHost)scope.get(ReflectionFactory.keyOf(PageHost.class), null, null), (ThemeAction)scope.get(ReflectionFactory.keyOf(ThemeAction.class), null, null), (ErrorHandlerHost)scope.get(ReflectionFactory.keyOf(ErrorHandlerHost.class), null, null), (ItemFactory)scope.get(ReflectionFactory.keyOf(ItemFactory.class), null, null));
         }
         case 15: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new AlphabetScrollController((ActivityHost)scope.get(ReflectionFactory.keyOf(ActivityHost.class), null, null), (ScreenNavigator)scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (SharedPreferences)scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (PreferenceStore)scope.get(ReflectionFactory.keyOf(PreferenceStore.class), null, null));
         }
         case 16: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new IconLoader4((RemoteConfigStore)scope.get(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null), (IconPackSource)scope.get(ReflectionFactory.keyOf(IconPackSource.class), null, null));
         }
         case 17: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new SearchHandler((SettingsContext)scope.get(ReflectionFactory.keyOf(SettingsContext.class), null, null), (SurveyAnswerSetterEight)scope.get(ReflectionFactory.keyOf(SurveyAnswerSetterEight.class), null, null));
         }
         case 18: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new SettingsPresenter((SharedPreferences)scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (ActivityHost)scope.get(ReflectionFactory.keyOf(ActivityHost.class), null, null), (BreakerHost)scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (UserSettings)scope.get(ReflectionFactory.keyOf(UserSettings.class), null, null), (HomeScrollPresenter)scope.get(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (ScreenNavigator)scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (AppDataSource)scope.get(ReflectionFactory.keyOf(AppDataSource.class), null, null), (ScaleSpec)scope.get(ReflectionFactory.keyOf(ScaleSpec.class), null, null), (LayoutConfig)scope.get(ReflectionFactory.keyOf(LayoutConfig.class), null, null), (SetAsDefaultPrompt)scope.get(ReflectionFactory.keyOf(SetAsDefaultPrompt.class), null, null), (RemoteConfigStore)scope.get(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null));
         }
         case 19: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new AppListPresenter((ColorSettings)scope.get(ReflectionFactory.keyOf(ColorSettings.class), null, null), (GridDecorator)scope.get(ReflectionFactory.keyOf(GridDecorator.class), null, null), (ActivityHost)scope.get(ReflectionFactory.keyOf(ActivityHost.class), null, null), (ListenerBroadcaster)scope.get(ReflectionFactory.keyOf(ListenerBroadcaster.class), null, null), (CalendarWidget)scope.get(ReflectionFactory.keyOf(CalendarWidget.class), null, null), (AtAGlanceStyleStore)scope.get(ReflectionFactory.keyOf(AtAGlanceStyleStore.class), null, null), (ResourceLoader)scope.get(ReflectionFactory.keyOf(ResourceLoader.class), null, null), (BreakerNotifier)scope.get(ReflectionFactory.keyOf(BreakerNotifier.class), null, null), (TooltipProvider)scope.get(ReflectionFactory.keyOf(TooltipProvider.class), null, null), (SortController)scope.get(ReflectionFactory.keyOf(SortController.class), null, null), (NetworkClient)scope.get(ReflectionFactory.keyOf(NetworkClient.class), null, null), (ImageLoader)scope.get(ReflectionFactory.keyOf(ImageLoader.class), null, null), (PageHost)scope.get(ReflectionFactory.keyOf(PageHost.class), null, null), (DeviceStateProvider)scope.get(ReflectionFactory.keyOf(DeviceStateProvider.class), null, null), (LauncherItemBinder)scope.get(ReflectionFactory.keyOf(LauncherItemBinder.class), null, null), (PermissionChecker)scope.get(ReflectionFactory.keyOf(PermissionChecker.class), null, null), (SearchHistory)scope.get(ReflectionFactory.keyOf(SearchHistory.class), null, null), (WallpaperCache)scope.get(ReflectionFactory.keyOf(WallpaperCache.class), null, null), (AppDependencies)scope.get(ReflectionFactory.keyOf(AppDependencies.class), null, null), (IteratorState)scope.get(ReflectionFactory.keyOf(IteratorState.class), null, null));
         }
         case 20: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new SearchPresenter((ScreenNavigator)scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (ScaleSpec)scope.get(ReflectionFactory.keyOf(ScaleSpec.class), null, null), (HomeScrollPresenter)scope.get(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (LayoutAction)scope.get(ReflectionFactory.keyOf(LayoutAction.class), null, null), (AppAction)scope.get(ReflectionFactory.keyOf(AppAction.class), null, null), (SignOutAction)scope.get(ReflectionFactory.keyOf(SignOutAction.class), null, null));
         }
         case 21: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new WallpaperSyncer((SyncListener)scope.get(ReflectionFactory.keyOf(SyncListener.class), null, null), (WallpaperApi)scope.get(ReflectionFactory.keyOf(WallpaperApi.class), null, null), (Context)scope.get(ReflectionFactory.keyOf(Context.class), null, null), (IconRepository)scope.get(ReflectionFactory.keyOf(IconRepository.class), null, null));
         }
         case 22: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new ThemeCustomizer((Context)scope.get(ReflectionFactory.keyOf(Context.class), null, null), (CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (BreakerHost)scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (PrefsProvider)scope.get(ReflectionFactory.keyOf(PrefsProvider.class), null, null), (PreferenceStore)scope.get(ReflectionFactory.keyOf(PreferenceStore.class), null, null), (SharedPreferences)scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (IconPackCallback)scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null));
         }
         case 23: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new ShortcutRepository((IconLoader3)scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null), (Database)scope.get(ReflectionFactory.keyOf(Database.class), null, null), (CoroutineScope)scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (ShortcutResolver)scope.get(ReflectionFactory.keyOf(ShortcutResolver.class), null, null));
         }
         case 24: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new ReminderScheduler((ProviderKey)scope.get(ReflectionFactory.keyOf(ProviderKey.class), null, null), (ReminderFlow)scope.get(ReflectionFactory.keyOf(ReminderFlow.class), null, null));
         }
         case 25: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // the companion and the settings context are fetched but not used
            Object companion = EmptyProvider.Companion;
            // The settings context lookup runs only for its side effects or failure; EmptyProvider
            // is built without arguments.
            SettingsContext settingsContext = (SettingsContext)scope.get(ReflectionFactory.keyOf(SettingsContext.class), null, null);
            return new EmptyProvider();
         }
         case 26: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // WidgetRepository is constructed here and consumed by FolderState in case 1 and
            // PurchaseHandler in case 13.
            return new WidgetRepository((Context)scope.get(ReflectionFactory.keyOf(Context.class), null, null), (Marker6)scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (WallpaperApi)scope.get(ReflectionFactory.keyOf(WallpaperApi.class), null, null), (AppInfoResolver)scope.get(ReflectionFactory.keyOf(AppInfoResolver.class), null, null), (ColorSettings)scope.get(ReflectionFactory.keyOf(ColorSettings.class), null, null));
         }
         case 27: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            return new CacheManager((CacheRefresher)scope.get(ReflectionFactory.keyOf(CacheRefresher.class), null, null), (Database)scope.get(ReflectionFactory.keyOf(Database.class), null, null), (MarkerInterface2)scope.get(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (Marker6)scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (IconLoader3)scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null));
         }
         case 28: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // ThemeSelector built here is a dependency of HomeComponent in the default branch.
            return new ThemeSelector((SharedPreferences)scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (MarkerInterface2)scope.get(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (IconPackCallback)scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (LayoutAction)scope.get(ReflectionFactory.keyOf(LayoutAction.class), null, null), (EventDispatcher)scope.get(ReflectionFactory.keyOf(EventDispatcher.class), null, null), (IconLoader3)scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null), (Navigator)scope.get(ReflectionFactory.keyOf(Navigator.class), null, null));
         }
         // Catches every id not listed above, so any unknown factoryId silently yields a
         // HomeComponent.
         default: {
            Scope scope = (Scope) scopeObject;
            ParametersHolder parameters = (ParametersHolder) parametersObject;
            return new HomeComponent((SettingsContext) scope.get(ReflectionFactory.keyOf(SettingsContext.class), null, null), (IconPackCallback) scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (TextResolver) scope.get(ReflectionFactory.keyOf(TextResolver.class), null, null), (ActivityHost) scope.get(ReflectionFactory.keyOf(ActivityHost.class), null, null), (ScreenNavigator) scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (EventDispatcher) scope.get(ReflectionFactory.keyOf(EventDispatcher.class), null, null), (ThemeCache) scope.get(ReflectionFactory.keyOf(ThemeCache.class), null, null), (HomeScrollPresenter) scope.get(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (PreferenceStore) scope.get(ReflectionFactory.keyOf(PreferenceStore.class), null, null), (ThemeSelector) scope.get(ReflectionFactory.keyOf(ThemeSelector.class), null, null), (PurchaseScope) scope.get(ReflectionFactory.keyOf(PurchaseScope.class), null, null), (WidgetSettings) scope.get(ReflectionFactory.keyOf(WidgetSettings.class), null, null));
         }
      }
   }
}
