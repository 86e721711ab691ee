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
            ParameterList parameters = (ParameterList)parametersObject;
            // Arguments are resolved left to right in the order of the constructor parameters, so
            // a failing lookup for one type stops the build before later types are resolved. Every
            // lookup passes null for the qualifier and the parameters, so only the unqualified
            // binding of each type is used.
            return new AppSnapshot((CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (MarkerInterface2) scope.resolve(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (Marker6)scope.resolve(ReflectionFactory.keyOf(Marker6.class), null, null), (EventDaoProvider)scope.resolve(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (FirstValue)scope.resolve(ReflectionFactory.keyOf(FirstValue.class), null, null), (FolderState)scope.resolve(ReflectionFactory.keyOf(FolderState.class), null, null), (LayoutSettings)scope.resolve(ReflectionFactory.keyOf(LayoutSettings.class), null, null), (ColorSettings)scope.resolve(ReflectionFactory.keyOf(ColorSettings.class), null, null), (BreakerStatus)scope.resolve(ReflectionFactory.keyOf(BreakerStatus.class), null, null), (TimeProvider)scope.resolve(ReflectionFactory.keyOf(TimeProvider.class), null, null), (TaskHandler)scope.resolve(ReflectionFactory.keyOf(TaskHandler.class), null, null), (NetworkState)scope.resolve(ReflectionFactory.keyOf(NetworkState.class), null, null), (IconLoader3)scope.resolve(ReflectionFactory.keyOf(IconLoader3.class), null, null));
         }
         case 1: {
            Scope scope = (Scope)scopeObject;
            // The parameter list is cast in every branch but never read, so values passed at
            // resolution time have no effect on what is built.
            ParameterList parameters = (ParameterList)parametersObject;
            return new FolderState((Application2)scope.resolve(ReflectionFactory.keyOf(Application2.class), null, null), (IteratorState)scope.resolve(ReflectionFactory.keyOf(IteratorState.class), null, null), (WidgetSelector)scope.resolve(ReflectionFactory.keyOf(WidgetSelector.class), null, null), (ComponentBundle)scope.resolve(ReflectionFactory.keyOf(ComponentBundle.class), null, null), (CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (WidgetRepository)scope.resolve(ReflectionFactory.keyOf(WidgetRepository.class), null, null), (IntegrationStateProvider)scope.resolve(ReflectionFactory.keyOf(IntegrationStateProvider.class), null, null));
         }
         case 2: {
            Scope scope = (Scope) scopeObject;
            ParameterList parameters = (ParameterList) parametersObject;
            // the companion and the provider key are fetched but not used
            Object companion = GlanceConstants.Companion;
            // This lookup still runs even though its result is discarded, so a scope without a
            // ProviderKey binding fails here rather than returning the new object.
            ProviderKey providerKey = (ProviderKey) scope.resolve(ReflectionFactory.keyOf(ProviderKey.class), null, null);
            // The argument 0 is passed as a literal and does not depend on the scope.
            return new GlanceConstants(0);
         }
         case 3: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // The resolved Application2 is not passed to SearchState; as with case 2, the lookup
            // still has to succeed for the branch to return.
            Application2 application = (Application2)scope.resolve(ReflectionFactory.keyOf(Application2.class), null, null);
            return new SearchState();
         }
         case 4: {
            Scope scope = (Scope) scopeObject;
            ParameterList parameters = (ParameterList) parametersObject;
            return new PageController((PageHost) scope.resolve(ReflectionFactory.keyOf(PageHost.class), null, null));
         }
         case 5: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // ShortcutStore is built here and resolved as a dependency by ShortcutCoordinator in
            // case 6, so its binding must exist in any scope that builds the coordinator.
            return new ShortcutStore((PrefsProvider)scope.resolve(ReflectionFactory.keyOf(PrefsProvider.class), null, null), (CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (ReminderFlow)scope.resolve(ReflectionFactory.keyOf(ReminderFlow.class), null, null));
         }
         case 6: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ShortcutCoordinator((BreakerHost)scope.resolve(ReflectionFactory.keyOf(BreakerHost.class), null, null), (ScreenNavigator)scope.resolve(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (ShortcutStore)scope.resolve(ReflectionFactory.keyOf(ShortcutStore.class), null, null), (TermsAcceptanceManager)scope.resolve(ReflectionFactory.keyOf(TermsAcceptanceManager.class), null, null));
         }
         case 7: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SettingsLoader((UserSettings)scope.resolve(ReflectionFactory.keyOf(UserSettings.class), null, null), (Context)scope.resolve(ReflectionFactory.keyOf(Context.class), null, null), (HttpClientHolder)scope.resolve(ReflectionFactory.keyOf(HttpClientHolder.class), null, null));
         }
         case 8: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // Unlike the other branches, the dependencies are resolved into locals first, in an
            // order that differs from the constructor order: the constructor takes the icon pack
            // callback and the action first. Resolution order here is DeviceStateProvider,
            // Marker6, IconPackCallback, AppAction, which decides which lookup fails first.
            DeviceStateProvider deviceStateProvider = (DeviceStateProvider)scope.resolve(ReflectionFactory.keyOf(DeviceStateProvider.class), null, null);
            Marker6 marker6 = (Marker6)scope.resolve(ReflectionFactory.keyOf(Marker6.class), null, null);
            IconPackCallback iconPackCallback = (IconPackCallback)scope.resolve(ReflectionFactory.keyOf(IconPackCallback.class), null, null);
            AppAction appAction = (AppAction)scope.resolve(ReflectionFactory.keyOf(AppAction.class), null, null);
            return new ComponentBundle2(iconPackCallback, appAction, deviceStateProvider, marker6);
         }
         case 9: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // LauncherItemBinder built here is itself a dependency of AppListPresenter in case 19.
            return new LauncherItemBinder((EventDaoProvider)scope.resolve(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null));
         }
         case 10: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new HomeScreenPresenter((SettingsContext)scope.resolve(ReflectionFactory.keyOf(SettingsContext.class), null, null), (LowMemoryCheck)scope.resolve(ReflectionFactory.keyOf(LowMemoryCheck.class), null, null), (SearchState)scope.resolve(ReflectionFactory.keyOf(SearchState.class), null, null), (TimeProvider)scope.resolve(ReflectionFactory.keyOf(TimeProvider.class), null, null), (DeviceStateProvider)scope.resolve(ReflectionFactory.keyOf(DeviceStateProvider.class), null, null), (ShortcutPresenter)scope.resolve(ReflectionFactory.keyOf(ShortcutPresenter.class), null, null), (ScreenNavigator)scope.resolve(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (FolderSettings)scope.resolve(ReflectionFactory.keyOf(FolderSettings.class), null, null), (ActivityHost)scope.resolve(ReflectionFactory.keyOf(ActivityHost.class), null, null), (HomeScrollPresenter)scope.resolve(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (EventDaoProvider)scope.resolve(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (IconCache)scope.resolve(ReflectionFactory.keyOf(IconCache.class), null, null), (PreferenceStore)scope.resolve(ReflectionFactory.keyOf(PreferenceStore.class), null, null), (FirstValue)scope.resolve(ReflectionFactory.keyOf(FirstValue.class), null, null), (SurveyStepTwentyTwo)scope.resolve(ReflectionFactory.keyOf(SurveyStepTwentyTwo.class), null, null), (LayoutSettings)scope.resolve(ReflectionFactory.keyOf(LayoutSettings.class), null, null), (SurveyAnswerSetterFive)scope.resolve(ReflectionFactory.keyOf(SurveyAnswerSetterFive.class), null, null), (WidgetSelector)scope.resolve(ReflectionFactory.keyOf(WidgetSelector.class), null, null), (Badge)scope.resolve(ReflectionFactory.keyOf(Badge.class), null, null), (ContentFactory)scope.resolve(ReflectionFactory.keyOf(ContentFactory.class), null, null), (CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (NetworkState)scope.resolve(ReflectionFactory.keyOf(NetworkState.class), null, null), (BreakerStateListener)scope.resolve(ReflectionFactory.keyOf(BreakerStateListener.class), null, null));
         }
         case 11: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ScreenLayout((ScreenNavigator)scope.resolve(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (ScaleSpec)scope.resolve(ReflectionFactory.keyOf(ScaleSpec.class), null, null), (GridLayoutSpec)scope.resolve(ReflectionFactory.keyOf(GridLayoutSpec.class), null, null));
         }
         case 12: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // The ninth argument is not resolved now: a lazy wrapper built from the scope and the
            // initializer with id 0 defers that lookup until first use, so a missing binding for
            // it only surfaces when the value is first read. The 3 is passed through to
            // LazyFactory unchanged.
            return new DrawerPresenter((CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (SharedPreferences)scope.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (RemoteConfigStore)scope.resolve(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null), (TermsAcceptanceManager)scope.resolve(ReflectionFactory.keyOf(TermsAcceptanceManager.class), null, null), (Analytics)scope.resolve(ReflectionFactory.keyOf(Analytics.class), null, null), (EventDaoProvider)scope.resolve(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (ResourceLookup)scope.resolve(ReflectionFactory.keyOf(ResourceLookup.class), null, null), (Navigator)scope.resolve(ReflectionFactory.keyOf(Navigator.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScopeInitializer(scope, 0)), (UserSettings)scope.resolve(ReflectionFactory.keyOf(UserSettings.class), null, null), (SetAsDefaultPrompt)scope.resolve(ReflectionFactory.keyOf(SetAsDefaultPrompt.class), null, null), (EventDispatcher)scope.resolve(ReflectionFactory.keyOf(EventDispatcher.class), null, null));
         }
         case 13: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new PurchaseHandler((UserSettings)scope.resolve(ReflectionFactory.keyOf(UserSettings.class), null, null), (MarkerInterface2)scope.resolve(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (Database)scope.resolve(ReflectionFactory.keyOf(Database.class), null, null), (IconLoader3)scope.resolve(ReflectionFactory.keyOf(IconLoader3.class), null, null), (EventDaoProvider)scope.resolve(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (WidgetRepository)scope.resolve(ReflectionFactory.keyOf(WidgetRepository.class), null, null), (PackageManager)scope.resolve(ReflectionFactory.keyOf(PackageManager.class), null, null), (WidgetHost)scope.resolve(ReflectionFactory.keyOf(WidgetHost.class), null, null));
         }
         case 14: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ActionTracker((PageHost)scope.resolve(ReflectionFactory.keyOf(PageHost.class), null, null), (ThemeAction)scope.resolve(ReflectionFactory.keyOf(ThemeAction.class), null, null), (ErrorHandlerHost)scope.resolve(ReflectionFactory.keyOf(ErrorHandlerHost.class), null, null), (ItemFactory)scope.resolve(ReflectionFactory.keyOf(ItemFactory.class), null, null));
         }
         case 15: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new AlphabetScrollController((ActivityHost)scope.resolve(ReflectionFactory.keyOf(ActivityHost.class), null, null), (ScreenNavigator)scope.resolve(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (SharedPreferences)scope.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (PreferenceStore)scope.resolve(ReflectionFactory.keyOf(PreferenceStore.class), null, null));
         }
         case 16: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new IconLoader4((RemoteConfigStore)scope.resolve(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null), (IconPackSource)scope.resolve(ReflectionFactory.keyOf(IconPackSource.class), null, null));
         }
         case 17: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SearchHandler((SettingsContext)scope.resolve(ReflectionFactory.keyOf(SettingsContext.class), null, null), (SurveyAnswerSetterEight)scope.resolve(ReflectionFactory.keyOf(SurveyAnswerSetterEight.class), null, null));
         }
         case 18: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SettingsPresenter((SharedPreferences)scope.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (ActivityHost)scope.resolve(ReflectionFactory.keyOf(ActivityHost.class), null, null), (BreakerHost)scope.resolve(ReflectionFactory.keyOf(BreakerHost.class), null, null), (UserSettings)scope.resolve(ReflectionFactory.keyOf(UserSettings.class), null, null), (HomeScrollPresenter)scope.resolve(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (ScreenNavigator)scope.resolve(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (AppDataSource)scope.resolve(ReflectionFactory.keyOf(AppDataSource.class), null, null), (ScaleSpec)scope.resolve(ReflectionFactory.keyOf(ScaleSpec.class), null, null), (LayoutConfig)scope.resolve(ReflectionFactory.keyOf(LayoutConfig.class), null, null), (SetAsDefaultPrompt)scope.resolve(ReflectionFactory.keyOf(SetAsDefaultPrompt.class), null, null), (RemoteConfigStore)scope.resolve(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null));
         }
         case 19: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new AppListPresenter((ColorSettings)scope.resolve(ReflectionFactory.keyOf(ColorSettings.class), null, null), (GridDecorator)scope.resolve(ReflectionFactory.keyOf(GridDecorator.class), null, null), (ActivityHost)scope.resolve(ReflectionFactory.keyOf(ActivityHost.class), null, null), (ListenerBroadcaster)scope.resolve(ReflectionFactory.keyOf(ListenerBroadcaster.class), null, null), (CalendarWidget)scope.resolve(ReflectionFactory.keyOf(CalendarWidget.class), null, null), (AtAGlanceStyleStore)scope.resolve(ReflectionFactory.keyOf(AtAGlanceStyleStore.class), null, null), (ResourceLoader)scope.resolve(ReflectionFactory.keyOf(ResourceLoader.class), null, null), (BreakerNotifier)scope.resolve(ReflectionFactory.keyOf(BreakerNotifier.class), null, null), (TooltipProvider)scope.resolve(ReflectionFactory.keyOf(TooltipProvider.class), null, null), (SortController)scope.resolve(ReflectionFactory.keyOf(SortController.class), null, null), (NetworkClient)scope.resolve(ReflectionFactory.keyOf(NetworkClient.class), null, null), (ImageLoader)scope.resolve(ReflectionFactory.keyOf(ImageLoader.class), null, null), (PageHost)scope.resolve(ReflectionFactory.keyOf(PageHost.class), null, null), (DeviceStateProvider)scope.resolve(ReflectionFactory.keyOf(DeviceStateProvider.class), null, null), (LauncherItemBinder)scope.resolve(ReflectionFactory.keyOf(LauncherItemBinder.class), null, null), (PermissionChecker)scope.resolve(ReflectionFactory.keyOf(PermissionChecker.class), null, null), (SearchHistory)scope.resolve(ReflectionFactory.keyOf(SearchHistory.class), null, null), (WallpaperCache)scope.resolve(ReflectionFactory.keyOf(WallpaperCache.class), null, null), (AppDependencies)scope.resolve(ReflectionFactory.keyOf(AppDependencies.class), null, null), (IteratorState)scope.resolve(ReflectionFactory.keyOf(IteratorState.class), null, null));
         }
         case 20: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SearchPresenter((ScreenNavigator)scope.resolve(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (ScaleSpec)scope.resolve(ReflectionFactory.keyOf(ScaleSpec.class), null, null), (HomeScrollPresenter)scope.resolve(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (LayoutAction)scope.resolve(ReflectionFactory.keyOf(LayoutAction.class), null, null), (AppAction)scope.resolve(ReflectionFactory.keyOf(AppAction.class), null, null), (SignOutAction)scope.resolve(ReflectionFactory.keyOf(SignOutAction.class), null, null));
         }
         case 21: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new WallpaperSyncer((SyncListener)scope.resolve(ReflectionFactory.keyOf(SyncListener.class), null, null), (WallpaperApi)scope.resolve(ReflectionFactory.keyOf(WallpaperApi.class), null, null), (Context)scope.resolve(ReflectionFactory.keyOf(Context.class), null, null), (IconRepository)scope.resolve(ReflectionFactory.keyOf(IconRepository.class), null, null));
         }
         case 22: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ThemeCustomizer((Context)scope.resolve(ReflectionFactory.keyOf(Context.class), null, null), (CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (BreakerHost)scope.resolve(ReflectionFactory.keyOf(BreakerHost.class), null, null), (PrefsProvider)scope.resolve(ReflectionFactory.keyOf(PrefsProvider.class), null, null), (PreferenceStore)scope.resolve(ReflectionFactory.keyOf(PreferenceStore.class), null, null), (SharedPreferences)scope.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (IconPackCallback)scope.resolve(ReflectionFactory.keyOf(IconPackCallback.class), null, null));
         }
         case 23: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ShortcutRepository((IconLoader3)scope.resolve(ReflectionFactory.keyOf(IconLoader3.class), null, null), (Database)scope.resolve(ReflectionFactory.keyOf(Database.class), null, null), (CoroutineScope)scope.resolve(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (ShortcutResolver)scope.resolve(ReflectionFactory.keyOf(ShortcutResolver.class), null, null));
         }
         case 24: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ReminderScheduler((ProviderKey)scope.resolve(ReflectionFactory.keyOf(ProviderKey.class), null, null), (ReminderFlow)scope.resolve(ReflectionFactory.keyOf(ReminderFlow.class), null, null));
         }
         case 25: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // the companion and the settings context are fetched but not used
            Object companion = EmptyProvider.Companion;
            // The settings context lookup runs only for its side effects or failure; EmptyProvider
            // is built without arguments.
            SettingsContext settingsContext = (SettingsContext)scope.resolve(ReflectionFactory.keyOf(SettingsContext.class), null, null);
            return new EmptyProvider();
         }
         case 26: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // WidgetRepository is constructed here and consumed by FolderState in case 1 and
            // PurchaseHandler in case 13.
            return new WidgetRepository((Context)scope.resolve(ReflectionFactory.keyOf(Context.class), null, null), (Marker6)scope.resolve(ReflectionFactory.keyOf(Marker6.class), null, null), (WallpaperApi)scope.resolve(ReflectionFactory.keyOf(WallpaperApi.class), null, null), (AppInfoResolver)scope.resolve(ReflectionFactory.keyOf(AppInfoResolver.class), null, null), (ColorSettings)scope.resolve(ReflectionFactory.keyOf(ColorSettings.class), null, null));
         }
         case 27: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new CacheManager((CacheRefresher)scope.resolve(ReflectionFactory.keyOf(CacheRefresher.class), null, null), (Database)scope.resolve(ReflectionFactory.keyOf(Database.class), null, null), (MarkerInterface2)scope.resolve(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (Marker6)scope.resolve(ReflectionFactory.keyOf(Marker6.class), null, null), (IconLoader3)scope.resolve(ReflectionFactory.keyOf(IconLoader3.class), null, null));
         }
         case 28: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // ThemeSelector built here is a dependency of HomeComponent in the default branch.
            return new ThemeSelector((SharedPreferences)scope.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (MarkerInterface2)scope.resolve(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (IconPackCallback)scope.resolve(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (LayoutAction)scope.resolve(ReflectionFactory.keyOf(LayoutAction.class), null, null), (EventDispatcher)scope.resolve(ReflectionFactory.keyOf(EventDispatcher.class), null, null), (IconLoader3)scope.resolve(ReflectionFactory.keyOf(IconLoader3.class), null, null), (Navigator)scope.resolve(ReflectionFactory.keyOf(Navigator.class), null, null));
         }
         // Catches every id not listed above, so any unknown factoryId silently yields a
         // HomeComponent.
         default: {
            Scope scope = (Scope) scopeObject;
            ParameterList parameters = (ParameterList) parametersObject;
            return new HomeComponent((SettingsContext) scope.resolve(ReflectionFactory.keyOf(SettingsContext.class), null, null), (IconPackCallback) scope.resolve(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (TextResolver) scope.resolve(ReflectionFactory.keyOf(TextResolver.class), null, null), (ActivityHost) scope.resolve(ReflectionFactory.keyOf(ActivityHost.class), null, null), (ScreenNavigator) scope.resolve(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (EventDispatcher) scope.resolve(ReflectionFactory.keyOf(EventDispatcher.class), null, null), (ThemeCache) scope.resolve(ReflectionFactory.keyOf(ThemeCache.class), null, null), (HomeScrollPresenter) scope.resolve(ReflectionFactory.keyOf(HomeScrollPresenter.class), null, null), (PreferenceStore) scope.resolve(ReflectionFactory.keyOf(PreferenceStore.class), null, null), (ThemeSelector) scope.resolve(ReflectionFactory.keyOf(ThemeSelector.class), null, null), (PurchaseScope) scope.resolve(ReflectionFactory.keyOf(PurchaseScope.class), null, null), (WidgetSettings) scope.resolve(ReflectionFactory.keyOf(WidgetSettings.class), null, null));
         }
      }
   }
}
