/*
 * Builds launcher objects for a Koin container. Each instance is created with an integer id. When
 * Koin calls invoke with a Scope and a ParametersHolder, that id picks one branch, which resolves
 * its constructor arguments from the scope and returns a newly constructed object. Every lookup
 * goes by Kotlin class with a null qualifier and null parameters, so it gets the scope's default
 * binding for that type. Several branches ask for types that other branches construct, such as
 * LauncherItemBinder, WidgetRepository and ThemeSelector, so the scope must be able to supply
 * those before the consuming branches can succeed.
 */
package app.launcher;

import coil3.ImageLoader;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import core.LayoutSettings;
import dralalio.launcher.text.TextPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * Implements Kotlin's raw two-argument function type, the shape Koin uses for definition lambdas.
 * Both arguments and the result are plain Object, so the casts inside invoke do all the runtime
 * type checking.
 */
public final class ComponentFactory2 implements  Function2 {
   /**
    * Chooses the branch in invoke. It is final and set only in the constructor, so one instance
    * always builds the same type. Values 8 to 19 and 21 to 28 have their own case; every other
    * value reaches the default branch.
    */
   public final int factoryId;

   /**
    * The id is stored without any range check, so a value with no matching case is not rejected
    * here and later builds a HomeComponent.
    */
   public ComponentFactory2(int i) {
      this.factoryId = i;
   }

   @Override
   public final Object invoke(Object scopeObject, Object parametersObject) {
      // Java evaluates constructor arguments left to right, so within a branch the scope lookups
      // run in the order the arguments are written. If one lookup throws, for example because Koin
      // has no definition for that class, the later lookups never run and the branch returns
      // nothing.
      switch(factoryId) {
         case 8: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // DeviceStateProvider and Marker6 are resolved into locals before IconPackCallback and
            // AppAction. The lookup order here therefore differs from the constructor's argument
            // order, which starts with iconPackCallback. Keep that in mind if creating one of
            // these dependencies has side effects that depend on order.
            DeviceStateProvider deviceStateProvider = (DeviceStateProvider)scope.get(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null);
            Marker6 marker6 = (Marker6)scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null);
            IconPackCallback iconPackCallback = (IconPackCallback)scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null);
            AppAction appAction = (AppAction)scope.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null);
            // The constructor takes the icon pack callback, then the app action, then device
            // state, then the marker. Only this call reorders the locals resolved above.
            return new ComponentBundle2(iconPackCallback, appAction, deviceStateProvider, marker6);
         }
         case 9: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // The CoroutineScope comes from the container rather than being created here. Any work
            // the binder launches on it therefore lives as long as that shared binding does.
            return new LauncherItemBinder((EventDaoProvider)scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
         }
         case 10: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Resolves twenty-three dependencies inline with no locals, so lookups happen exactly
            // in parameter order. Each cast names the type the constructor expects at that
            // position. Adding or reordering a constructor parameter must be mirrored here
            // position by position, or compilation fails.
            return new HomeScreenPresenter((SettingsContext)scope.get(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null), (LowMemoryCheck)scope.get(Reflection.getOrCreateKotlinClass(LowMemoryCheck.class), null, null), (SearchState)scope.get(Reflection.getOrCreateKotlinClass(SearchState.class), null, null), (TimeProvider)scope.get(Reflection.getOrCreateKotlinClass(TimeProvider.class), null, null), (DeviceStateProvider)scope.get(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null), (ShortcutPresenter)scope.get(Reflection.getOrCreateKotlinClass(ShortcutPresenter.class), null, null), (ScreenNavigator)scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (FolderSettings)scope.get(Reflection.getOrCreateKotlinClass(FolderSettings.class), null, null), (ActivityHost)scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (HomeScrollPresenter)scope.get(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (EventDaoProvider)scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (IconCache)scope.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null), (PreferenceStore)scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (FirstValue)scope.get(Reflection.getOrCreateKotlinClass(FirstValue.class), null, null), (SurveyStepTwentyTwo)scope.get(Reflection.getOrCreateKotlinClass(SurveyStepTwentyTwo.class), null, null), (LayoutSettings)scope.get(Reflection.getOrCreateKotlinClass(LayoutSettings.class), null, null), (SurveyAnswerSetterFive)scope.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterFive.class), null, null), (WidgetSelector)scope.get(Reflection.getOrCreateKotlinClass(WidgetSelector.class), null, null), (Badge)scope.get(Reflection.getOrCreateKotlinClass(Badge.class), null, null), (ContentFactory)scope.get(Reflection.getOrCreateKotlinClass(ContentFactory.class), null, null), (CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (NetworkState)scope.get(Reflection.getOrCreateKotlinClass(NetworkState.class), null, null), (BreakerStateListener)scope.get(Reflection.getOrCreateKotlinClass(BreakerStateListener.class), null, null));
         }
         case 11: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // The ScaleSpec resolved here is the same binding that the SettingsPresenter branch
            // requests. Both objects get whatever the scope hands out for that type.
            return new ScreenLayout((ScreenNavigator)scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (ScaleSpec)scope.get(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null), (GridLayoutSpec)scope.get(Reflection.getOrCreateKotlinClass(GridLayoutSpec.class), null, null));
         }
         case 12: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // The ninth argument is not looked up now. LazyKt.lazy wraps a ScopeFunction built
            // from this scope with id 0, so that value is produced only when the presenter first
            // reads it, not during construction. With LazyThreadSafetyMode.NONE there is no
            // locking, so that first read has to happen from a single thread.
            return new DrawerPresenter((CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (SharedPreferences)scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (RemoteConfigStore)scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (TermsAcceptanceManager)scope.get(Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, null), (Analytics)scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (EventDaoProvider)scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (ResourceLookup)scope.get(Reflection.getOrCreateKotlinClass(ResourceLookup.class), null, null), (Navigator)scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScopeFunction(scope, 0)), (UserSettings)scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (SetAsDefaultPrompt)scope.get(Reflection.getOrCreateKotlinClass(SetAsDefaultPrompt.class), null, null), (EventDispatcher)scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null));
         }
         case 13: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Requests WidgetRepository, the type the branch for id 26 returns. It also requests
            // the Android PackageManager, so the container needs a PackageManager binding as well
            // as bindings for the launcher's own types.
            return new PurchaseHandler((UserSettings)scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (MarkerInterface2)scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (Database)scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (IconLoader3)scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (EventDaoProvider)scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (WidgetRepository)scope.get(Reflection.getOrCreateKotlinClass(WidgetRepository.class), null, null), (PackageManager)scope.get(Reflection.getOrCreateKotlinClass(PackageManager.class), null, null), (WidgetHost)scope.get(Reflection.getOrCreateKotlinClass(WidgetHost.class), null, null));
         }
         case 14: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // All four lookups pass a null qualifier. If a type had several qualified definitions,
            // only the unqualified one would reach the tracker.
            return new ActionTracker((PageHost)scope.get(Reflection.getOrCreateKotlinClass(PageHost.class), null, null), (ThemeAction)scope.get(Reflection.getOrCreateKotlinClass(ThemeAction.class), null, null), (ErrorHandlerHost)scope.get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null), (ItemFactory)scope.get(Reflection.getOrCreateKotlinClass(ItemFactory.class), null, null));
         }
         case 15: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Receives both the raw SharedPreferences binding and the PreferenceStore binding.
            // These come from two separate lookups, and nothing here ties them together.
            return new AlphabetScrollController((ActivityHost)scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (ScreenNavigator)scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (SharedPreferences)scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (PreferenceStore)scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
         }
         case 16: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Resolves remote config first and the icon pack source second. If the first lookup
            // fails, the second is never attempted.
            return new IconLoader4((RemoteConfigStore)scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (IconPackSource)scope.get(Reflection.getOrCreateKotlinClass(IconPackSource.class), null, null));
         }
         case 17: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Needs only the settings context and a SurveyAnswerSetterEight, resolved in that
            // order.
            return new SearchHandler((SettingsContext)scope.get(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null), (SurveyAnswerSetterEight)scope.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterEight.class), null, null));
         }
         case 18: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Performs eleven lookups. RemoteConfigStore is the last argument, so a failure
            // creating it surfaces only after the ten earlier dependencies have already been
            // obtained.
            return new SettingsPresenter((SharedPreferences)scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (ActivityHost)scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (BreakerHost)scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (UserSettings)scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null), (HomeScrollPresenter)scope.get(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (ScreenNavigator)scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (AppDataSource)scope.get(Reflection.getOrCreateKotlinClass(AppDataSource.class), null, null), (ScaleSpec)scope.get(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null), (LayoutConfig)scope.get(Reflection.getOrCreateKotlinClass(LayoutConfig.class), null, null), (SetAsDefaultPrompt)scope.get(Reflection.getOrCreateKotlinClass(SetAsDefaultPrompt.class), null, null), (RemoteConfigStore)scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null));
         }
         case 19: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Performs twenty lookups. These include LauncherItemBinder, which the branch for id 9
            // returns, and coil's ImageLoader, so image loading setup comes from the container
            // rather than being built here.
            return new AppListPresenter((ColorSettings)scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (GridDecorator)scope.get(Reflection.getOrCreateKotlinClass(GridDecorator.class), null, null), (ActivityHost)scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (ListenerBroadcaster)scope.get(Reflection.getOrCreateKotlinClass(ListenerBroadcaster.class), null, null), (CalendarWidget)scope.get(Reflection.getOrCreateKotlinClass(CalendarWidget.class), null, null), (AtAGlanceStyleStore)scope.get(Reflection.getOrCreateKotlinClass(AtAGlanceStyleStore.class), null, null), (ResourceLoader)scope.get(Reflection.getOrCreateKotlinClass(ResourceLoader.class), null, null), (BreakerNotifier)scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null), (TooltipProvider)scope.get(Reflection.getOrCreateKotlinClass(TooltipProvider.class), null, null), (SortController)scope.get(Reflection.getOrCreateKotlinClass(SortController.class), null, null), (CardBuilder)scope.get(Reflection.getOrCreateKotlinClass(CardBuilder.class), null, null), (ImageLoader)scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null), (PageHost)scope.get(Reflection.getOrCreateKotlinClass(PageHost.class), null, null), (DeviceStateProvider)scope.get(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null), (LauncherItemBinder)scope.get(Reflection.getOrCreateKotlinClass(LauncherItemBinder.class), null, null), (PermissionChecker)scope.get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, null), (SearchHistory)scope.get(Reflection.getOrCreateKotlinClass(SearchHistory.class), null, null), (WallpaperCache)scope.get(Reflection.getOrCreateKotlinClass(WallpaperCache.class), null, null), (AppDependencies)scope.get(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null), (IteratorState)scope.get(Reflection.getOrCreateKotlinClass(IteratorState.class), null, null));
         }
         // No case 20 sits between this branch and the previous one. An id of 20 therefore reaches
         // the default branch and yields a HomeComponent.
         case 21: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // The Android Context is resolved like any other dependency. Whichever Context binding
            // the container registers is the one the syncer holds.
            return new WallpaperSyncer((SyncListener)scope.get(Reflection.getOrCreateKotlinClass(SyncListener.class), null, null), (WallpaperApi)scope.get(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null), (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (IconRepository)scope.get(Reflection.getOrCreateKotlinClass(IconRepository.class), null, null));
         }
         case 22: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Three preference-related dependencies, PrefsProvider, PreferenceStore and
            // SharedPreferences, each come from their own binding. The CoroutineScope is the same
            // shared binding used by the other branches that request it.
            return new ThemeCustomizer((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (BreakerHost)scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (PrefsProvider)scope.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null), (PreferenceStore)scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (SharedPreferences)scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (IconPackCallback)scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null));
         }
         case 23: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Receives IconLoader3 and Database, which the PurchaseHandler and CacheManager
            // branches also request. Whether these are shared instances depends on how the scope
            // defines them.
            return new ShortcutRepository((IconLoader3)scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (Database)scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (CoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (ShortcutResolver)scope.get(Reflection.getOrCreateKotlinClass(ShortcutResolver.class), null, null));
         }
         case 24: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Two lookups, ProviderKey then ReminderFlow, passed straight to the constructor in
            // that order.
            return new ReminderScheduler((ProviderKey)scope.get(Reflection.getOrCreateKotlinClass(ProviderKey.class), null, null), (ReminderFlow)scope.get(Reflection.getOrCreateKotlinClass(ReminderFlow.class), null, null));
         }
         case 25: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // the companion and the settings context are fetched but not used
            Object companion = EmptyProvider.Companion;
            SettingsContext settingsContext = (SettingsContext)scope.get(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null);
            return new EmptyProvider();
         }
         case 26: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Returns the type the branch for id 13 requests. Its five dependencies are resolved
            // in argument order, starting with the Android Context.
            return new WidgetRepository((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Marker6)scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (WallpaperApi)scope.get(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null), (AppInfoResolver)scope.get(Reflection.getOrCreateKotlinClass(AppInfoResolver.class), null, null), (ColorSettings)scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null));
         }
         case 27: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Five lookups. CacheRefresher comes first, so a failure there stops the branch before
            // Database is touched.
            return new CacheManager((CacheRefresher)scope.get(Reflection.getOrCreateKotlinClass(CacheRefresher.class), null, null), (Database)scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (MarkerInterface2)scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (Marker6)scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (IconLoader3)scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null));
         }
         case 28: {
            Scope scope = (Scope)scopeObject;
            ParametersHolder parameters = (ParametersHolder)parametersObject;
            // Returns the type that the default branch requests tenth. The default branch
            // therefore depends on a ThemeSelector binding being resolvable.
            return new ThemeSelector((SharedPreferences)scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (MarkerInterface2)scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (IconPackCallback)scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (LayoutAction)scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (EventDispatcher)scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (IconLoader3)scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (Navigator)scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null));
         }
         // Catches every id without its own case: 0 to 7, 20, negatives and anything above 28. An
         // unexpected id produces a HomeComponent rather than an error.
         default: {
            Scope scope = (Scope) scopeObject;
            ParametersHolder parameters = (ParametersHolder) parametersObject;
            // Performs twelve lookups. ThemeSelector is resolved after HomeScrollPresenter and
            // PreferenceStore, and PurchaseScope and WidgetSettings are resolved only after it
            // succeeds.
            return new HomeComponent((SettingsContext) scope.get(Reflection.getOrCreateKotlinClass(SettingsContext.class), null, null), (IconPackCallback) scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (TextPresenter) scope.get(Reflection.getOrCreateKotlinClass(TextPresenter.class), null, null), (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (EventDispatcher) scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (ThemeCache) scope.get(Reflection.getOrCreateKotlinClass(ThemeCache.class), null, null), (HomeScrollPresenter) scope.get(Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null), (PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (ThemeSelector) scope.get(Reflection.getOrCreateKotlinClass(ThemeSelector.class), null, null), (PurchaseScope) scope.get(Reflection.getOrCreateKotlinClass(PurchaseScope.class), null, null), (WidgetSettings) scope.get(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, null));
         }
      }
   }
}
