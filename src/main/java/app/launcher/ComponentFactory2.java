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
import kotlin.jvm.internal.Reflection;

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
            return new AppSnapshot((CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (MarkerInterface2) scope.resolve(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (Marker6)scope.resolve(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (EventDaoProvider)scope.resolve(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (FirstValue)scope.resolve(Reflection.getOrCreateKotlinClass(FirstValue.class), null, null), (FolderState)scope.resolve(Reflection.getOrCreateKotlinClass(FolderState.class), null, null), (LayoutSettings)scope.resolve(Reflection.getOrCreateKotlinClass(LayoutSettings.class), null, null), (ColorSettings)scope.resolve(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerStatus)scope.resolve(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), (TimeProvider)scope.resolve(Reflection.getOrCreateKotlinClass(TimeProvider.class), null, null), (TaskHandler)scope.resolve(Reflection.getOrCreateKotlinClass(TaskHandler.class), null, null), (NetworkState)scope.resolve(Reflection.getOrCreateKotlinClass(NetworkState.class), null, null), (IconLoader3)scope.resolve(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null));
         }
         case 1: {
            Scope scope = (Scope)scopeObject;
            // The parameter list is cast in every branch but never read, so values passed at
            // resolution time have no effect on what is built.
            ParameterList parameters = (ParameterList)parametersObject;
            return new FolderState((Application2)scope.resolve(Reflection.getOrCreateKotlinClass(Application2.class), null, null), (IteratorState)scope.resolve(Reflection.getOrCreateKotlinClass(IteratorState.class), null, null), (WidgetSelector)scope.resolve(Reflection.getOrCreateKotlinClass(WidgetSelector.class), null, null), (ComponentBundle)scope.resolve(Reflection.getOrCreateKotlinClass(ComponentBundle.class), null, null), (CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (WidgetRepository)scope.resolve(Reflection.getOrCreateKotlinClass(WidgetRepository.class), null, null), (IntegrationStateProvider)scope.resolve(Reflection.getOrCreateKotlinClass(IntegrationStateProvider.class), null, null));
         }
         case 2: {
            Scope scope = (Scope) scopeObject;
            ParameterList parameters = (ParameterList) parametersObject;
            // the companion and the provider key are fetched but not used
            Object companion = GlanceConstants.Companion;
            // This lookup still runs even though its result is discarded, so a scope without a
            // ProviderKey binding fails here rather than returning the new object.
            ProviderKey providerKey = (ProviderKey) scope.resolve(Reflection.getOrCreateKotlinClass(ProviderKey.class), null, null);
            // The argument 0 is passed as a literal and does not depend on the scope.
            return new GlanceConstants(0);
         }
         case 3: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // The resolved Application2 is not passed to SearchState; as with case 2, the lookup
            // still has to succeed for the branch to return.
            Application2 application = (Application2)scope.resolve(Reflection.getOrCreateKotlinClass(Application2.class), null, null);
            return new SearchState();
         }
         case 4: {
            Scope scope = (Scope) scopeObject;
            ParameterList parameters = (ParameterList) parametersObject;
            return new PageController((PageHost) scope.resolve(Reflection.getOrCreateKotlinClass(PageHost.class), null, null));
         }
         case 5: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // ShortcutStore is built here and resolved as a dependency by ShortcutCoordinator in
            // case 6, so its binding must exist in any scope that builds the coordinator.
            return new ShortcutStore((PrefsProvider)scope.resolve(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null), (CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (ReminderFlow)scope.resolve(Reflection.getOrCreateKotlinClass(ReminderFlow.class), null, null));
         }
         case 6: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ShortcutCoordinator((BreakerHost)scope.resolve(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ScreenNavigator)scope.resolve(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (ShortcutStore)scope.resolve(Reflection.getOrCreateKotlinClass(ShortcutStore.class), null, null), (TermsAcceptanceManager)scope.resolve(Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, null));
         }
         case 7: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SettingsLoader((UserSettings)scope.resolve(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (Context)scope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null, null), (HttpClientHolder)scope.resolve(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null));
         }
         case 8: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // Unlike the other branches, the dependencies are resolved into locals first, in an
            // order that differs from the constructor order: the constructor takes the icon pack
            // callback and the action first. Resolution order here is DeviceStateProvider,
            // Marker6, IconPackCallback, AppAction, which decides which lookup fails first.
            DeviceStateProvider deviceStateProvider = (DeviceStateProvider)scope.resolve(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null);
            Marker6 marker6 = (Marker6)scope.resolve(Reflection.getOrCreateKotlinClass(Marker6.class), null, null);
            IconPackCallback iconPackCallback = (IconPackCallback)scope.resolve(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null);
            AppAction appAction = (AppAction)scope.resolve(Reflection.getOrCreateKotlinClass(AppAction.class), null, null);
            return new ComponentBundle2(iconPackCallback, appAction, deviceStateProvider, marker6);
         }
         case 9: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // LauncherItemBinder built here is itself a dependency of AppListPresenter in case 19.
            return new LauncherItemBinder((EventDaoProvider)scope.resolve(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
         }
         case 10: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new HomeScreenPresenter((SettingsContext)scope.resolve(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null), (LowMemoryCheck)scope.resolve(Reflection.getOrCreateKotlinClass(LowMemoryCheck.class), null, null), (SearchState)scope.resolve(Reflection.getOrCreateKotlinClass(SearchState.class), null, null), (TimeProvider)scope.resolve(Reflection.getOrCreateKotlinClass(TimeProvider.class), null, null), (DeviceStateProvider)scope.resolve(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null), (ShortcutPresenter)scope.resolve(Reflection.getOrCreateKotlinClass(ShortcutPresenter.class), null, null), (ScreenNavigator)scope.resolve(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (FolderSettings)scope.resolve(Reflection.getOrCreateKotlinClass(FolderSettings.class), null, null), (ActivityHost)scope.resolve(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (HomeScrollPresenter)scope.resolve(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (EventDaoProvider)scope.resolve(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (IconCache)scope.resolve(Reflection.getOrCreateKotlinClass(IconCache.class), null, null), (PreferenceStore)scope.resolve(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (FirstValue)scope.resolve(Reflection.getOrCreateKotlinClass(FirstValue.class), null, null), (SurveyStepTwentyTwo)scope.resolve(Reflection.getOrCreateKotlinClass(SurveyStepTwentyTwo.class), null, null), (LayoutSettings)scope.resolve(Reflection.getOrCreateKotlinClass(LayoutSettings.class), null, null), (SurveyAnswerSetterFive)scope.resolve(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterFive.class), null, null), (WidgetSelector)scope.resolve(Reflection.getOrCreateKotlinClass(WidgetSelector.class), null, null), (Badge)scope.resolve(Reflection.getOrCreateKotlinClass(Badge.class), null, null), (ContentFactory)scope.resolve(Reflection.getOrCreateKotlinClass(ContentFactory.class), null, null), (CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (NetworkState)scope.resolve(Reflection.getOrCreateKotlinClass(NetworkState.class), null, null), (BreakerStateListener)scope.resolve(Reflection.getOrCreateKotlinClass(BreakerStateListener.class), null, null));
         }
         case 11: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ScreenLayout((ScreenNavigator)scope.resolve(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (ScaleSpec)scope.resolve(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null), (GridLayoutSpec)scope.resolve(Reflection.getOrCreateKotlinClass(GridLayoutSpec.class), null, null));
         }
         case 12: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // The ninth argument is not resolved now: a lazy wrapper built from the scope and the
            // initializer with id 0 defers that lookup until first use, so a missing binding for
            // it only surfaces when the value is first read. The 3 is passed through to
            // LazyFactory unchanged.
            return new DrawerPresenter((CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (SharedPreferences)scope.resolve(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (RemoteConfigStore)scope.resolve(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (TermsAcceptanceManager)scope.resolve(Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, null), (Analytics)scope.resolve(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (EventDaoProvider)scope.resolve(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (ResourceLookup)scope.resolve(Reflection.getOrCreateKotlinClass(ResourceLookup.class), null, null), (Navigator)scope.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScopeInitializer(scope, 0)), (UserSettings)scope.resolve(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (SetAsDefaultPrompt)scope.resolve(Reflection.getOrCreateKotlinClass(SetAsDefaultPrompt.class), null, null), (EventDispatcher)scope.resolve(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null));
         }
         case 13: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new PurchaseHandler((UserSettings)scope.resolve(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (MarkerInterface2)scope.resolve(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (Database)scope.resolve(Reflection.getOrCreateKotlinClass(Database.class), null, null), (IconLoader3)scope.resolve(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (EventDaoProvider)scope.resolve(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (WidgetRepository)scope.resolve(Reflection.getOrCreateKotlinClass(WidgetRepository.class), null, null), (PackageManager)scope.resolve(Reflection.getOrCreateKotlinClass(PackageManager.class), null, null), (WidgetHost)scope.resolve(Reflection.getOrCreateKotlinClass(WidgetHost.class), null, null));
         }
         case 14: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ActionTracker((PageHost)scope.resolve(Reflection.getOrCreateKotlinClass(PageHost.class), null, null), (ThemeAction)scope.resolve(Reflection.getOrCreateKotlinClass(ThemeAction.class), null, null), (ErrorHandlerHost)scope.resolve(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null), (ItemFactory)scope.resolve(Reflection.getOrCreateKotlinClass(ItemFactory.class), null, null));
         }
         case 15: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new AlphabetScrollController((ActivityHost)scope.resolve(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (ScreenNavigator)scope.resolve(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (SharedPreferences)scope.resolve(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (PreferenceStore)scope.resolve(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
         }
         case 16: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new IconLoader4((RemoteConfigStore)scope.resolve(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (IconPackSource)scope.resolve(Reflection.getOrCreateKotlinClass(IconPackSource.class), null, null));
         }
         case 17: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SearchHandler((SettingsContext)scope.resolve(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null), (SurveyAnswerSetterEight)scope.resolve(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterEight.class), null, null));
         }
         case 18: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SettingsPresenter((SharedPreferences)scope.resolve(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (ActivityHost)scope.resolve(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (BreakerHost)scope.resolve(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (UserSettings)scope.resolve(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (HomeScrollPresenter)scope.resolve(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (ScreenNavigator)scope.resolve(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (AppDataSource)scope.resolve(Reflection.getOrCreateKotlinClass(AppDataSource.class), null, null), (ScaleSpec)scope.resolve(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null), (LayoutConfig)scope.resolve(Reflection.getOrCreateKotlinClass(LayoutConfig.class), null, null), (SetAsDefaultPrompt)scope.resolve(Reflection.getOrCreateKotlinClass(SetAsDefaultPrompt.class), null, null), (RemoteConfigStore)scope.resolve(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null));
         }
         case 19: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new AppListPresenter((ColorSettings)scope.resolve(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (GridDecorator)scope.resolve(Reflection.getOrCreateKotlinClass(GridDecorator.class), null, null), (ActivityHost)scope.resolve(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (ListenerBroadcaster)scope.resolve(Reflection.getOrCreateKotlinClass(ListenerBroadcaster.class), null, null), (CalendarWidget)scope.resolve(Reflection.getOrCreateKotlinClass(CalendarWidget.class), null, null), (AtAGlanceStyleStore)scope.resolve(Reflection.getOrCreateKotlinClass(AtAGlanceStyleStore.class), null, null), (ResourceLoader)scope.resolve(Reflection.getOrCreateKotlinClass(ResourceLoader.class), null, null), (BreakerNotifier)scope.resolve(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null), (TooltipProvider)scope.resolve(Reflection.getOrCreateKotlinClass(TooltipProvider.class), null, null), (SortController)scope.resolve(Reflection.getOrCreateKotlinClass(SortController.class), null, null), (NetworkClient)scope.resolve(Reflection.getOrCreateKotlinClass(NetworkClient.class), null, null), (ImageLoader)scope.resolve(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null), (PageHost)scope.resolve(Reflection.getOrCreateKotlinClass(PageHost.class), null, null), (DeviceStateProvider)scope.resolve(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null), (LauncherItemBinder)scope.resolve(Reflection.getOrCreateKotlinClass(LauncherItemBinder.class), null, null), (PermissionChecker)scope.resolve(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, null), (SearchHistory)scope.resolve(Reflection.getOrCreateKotlinClass(SearchHistory.class), null, null), (WallpaperCache)scope.resolve(Reflection.getOrCreateKotlinClass(WallpaperCache.class), null, null), (AppDependencies)scope.resolve(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null), (IteratorState)scope.resolve(Reflection.getOrCreateKotlinClass(IteratorState.class), null, null));
         }
         case 20: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new SearchPresenter((ScreenNavigator)scope.resolve(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (ScaleSpec)scope.resolve(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null), (HomeScrollPresenter)scope.resolve(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (LayoutAction)scope.resolve(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (AppAction)scope.resolve(Reflection.getOrCreateKotlinClass(AppAction.class), null, null), (SignOutAction)scope.resolve(Reflection.getOrCreateKotlinClass(SignOutAction.class), null, null));
         }
         case 21: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new WallpaperSyncer((SyncListener)scope.resolve(Reflection.getOrCreateKotlinClass(SyncListener.class), null, null), (WallpaperApi)scope.resolve(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null), (Context)scope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null, null), (IconRepository)scope.resolve(Reflection.getOrCreateKotlinClass(IconRepository.class), null, null));
         }
         case 22: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ThemeCustomizer((Context)scope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (BreakerHost)scope.resolve(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (PrefsProvider)scope.resolve(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null), (PreferenceStore)scope.resolve(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (SharedPreferences)scope.resolve(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (IconPackCallback)scope.resolve(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null));
         }
         case 23: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ShortcutRepository((IconLoader3)scope.resolve(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (Database)scope.resolve(Reflection.getOrCreateKotlinClass(Database.class), null, null), (CoroutineScope)scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (ShortcutResolver)scope.resolve(Reflection.getOrCreateKotlinClass(ShortcutResolver.class), null, null));
         }
         case 24: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new ReminderScheduler((ProviderKey)scope.resolve(Reflection.getOrCreateKotlinClass(ProviderKey.class), null, null), (ReminderFlow)scope.resolve(Reflection.getOrCreateKotlinClass(ReminderFlow.class), null, null));
         }
         case 25: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // the companion and the settings context are fetched but not used
            Object companion = EmptyProvider.Companion;
            // The settings context lookup runs only for its side effects or failure; EmptyProvider
            // is built without arguments.
            SettingsContext settingsContext = (SettingsContext)scope.resolve(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null);
            return new EmptyProvider();
         }
         case 26: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // WidgetRepository is constructed here and consumed by FolderState in case 1 and
            // PurchaseHandler in case 13.
            return new WidgetRepository((Context)scope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Marker6)scope.resolve(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (WallpaperApi)scope.resolve(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null), (AppInfoResolver)scope.resolve(Reflection.getOrCreateKotlinClass(AppInfoResolver.class), null, null), (ColorSettings)scope.resolve(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null));
         }
         case 27: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            return new CacheManager((CacheRefresher)scope.resolve(Reflection.getOrCreateKotlinClass(CacheRefresher.class), null, null), (Database)scope.resolve(Reflection.getOrCreateKotlinClass(Database.class), null, null), (MarkerInterface2)scope.resolve(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (Marker6)scope.resolve(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (IconLoader3)scope.resolve(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null));
         }
         case 28: {
            Scope scope = (Scope)scopeObject;
            ParameterList parameters = (ParameterList)parametersObject;
            // ThemeSelector built here is a dependency of HomeComponent in the default branch.
            return new ThemeSelector((SharedPreferences)scope.resolve(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (MarkerInterface2)scope.resolve(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (IconPackCallback)scope.resolve(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (LayoutAction)scope.resolve(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (EventDispatcher)scope.resolve(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (IconLoader3)scope.resolve(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (Navigator)scope.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), null, null));
         }
         // Catches every id not listed above, so any unknown factoryId silently yields a
         // HomeComponent.
         default: {
            Scope scope = (Scope) scopeObject;
            ParameterList parameters = (ParameterList) parametersObject;
            return new HomeComponent((SettingsContext) scope.resolve(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null), (IconPackCallback) scope.resolve(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (TextResolver) scope.resolve(Reflection.getOrCreateKotlinClass(TextResolver.class), null, null), (ActivityHost) scope.resolve(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (ScreenNavigator) scope.resolve(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (EventDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (ThemeCache) scope.resolve(Reflection.getOrCreateKotlinClass(ThemeCache.class), null, null), (HomeScrollPresenter) scope.resolve(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (PreferenceStore) scope.resolve(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (ThemeSelector) scope.resolve(Reflection.getOrCreateKotlinClass(ThemeSelector.class), null, null), (PurchaseScope) scope.resolve(Reflection.getOrCreateKotlinClass(PurchaseScope.class), null, null), (WidgetSettings) scope.resolve(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, null));
         }
      }
   }
}
