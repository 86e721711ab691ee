/*
 * Builds the launcher's root-scope Koin module in a static initialiser and publishes it through
 * the registry field once every entry is in place. Each entry puts a class key and a factory
 * function in a BeanDefinition. It then either wraps it with AppUtils.buildWith into a
 * KoinDefinition, which onOptions and bind may act on, or indexes a SingleInstanceFactory or
 * FactoryInstanceFactory on the module directly. Factories call scope.get only when an instance is
 * first requested, so an entry may use definitions placed later in the block or in included
 * modules. BaseModule and three further modules go on the included list, so loading this module
 * loads theirs too.
 */
package app.launcher;

import android.content.Context;
import androidx.work.WorkManager;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import org.koin.core.registry.ScopeRegistry;
import b.ProviderFactory;
import b.SetupFunction;
import common.ComponentRegistry;
import dralalio.launcher.niagarald.LicenseChecker;
import dralalio.launcher.niagarald.NiagaraldManagerImpl;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpaper.management.WallpaperResolver;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no instance state and declares no instance members; all of its work happens in the static
 * block below. Being abstract keeps it from being created with new, which would add nothing, since
 * everything it offers is the static registry field.
 */
public abstract class ModuleRegistry {
   /**
    * The assembled module. The first read of this field is the first active use of the class, so
    * that read runs the static block on the reading thread. Java's class initialisation rules then
    * make every later reader, on any thread, see the same fully built Module without further
    * locking.
    */
   public static final Module registry;

   static {
      // The single Module that every entry below is recorded in. Building it only fills the
      // module's mappings and its included-module list. No instance is created here: instances are
      // made later, once Koin has loaded the module and some code asks for a type.
      Module module = new Module();
      // Options block for the first entry, AppListPresenter. It is handed to onOptions only after
      // the wrap, so it acts on a definition that already exists. After that call the actionSlot
      // variable stays unused until ActionSlot(8) replaces it for the InAppReviewPrompt entry.
      ActionSlot actionSlot = new ActionSlot(4);
      // Factory for AppListPresenter, called with the resolving Scope and the request's
      // ParametersHolder when the singleton is first created. The alias variable is later given
      // new ComponentFactory2 objects. Reassigning it never changes a definition already built,
      // because each BeanDefinition keeps the object it was constructed with.
      ComponentFactory2 alias = new ComponentFactory2(19);
      // The shape every entry repeats: the root scope qualifier, the class as key, no qualifier
      // except on the two named entries, the factory, a kind, and an empty secondary-type list
      // that bind calls later grow. Kind.Singleton means Koin builds the object at most once per
      // loaded application and hands the cached instance to every later lookup of any key that
      // maps to it.
      BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppListPresenter.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      // Each dispatched entry follows the same sequence: build the ScreenState, wrap it with
      // AppUtils.buildWith against this same module, then dispatch. The second argument to
      // dispatch differs per entry: an ActionSlot, ResultMapper or ActionRouter instance, or
      // null. Keep that pairing when moving an entry, because the call passes whatever object the
      // variable holds at that moment.
      KoinDefinition request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      // Koin runs a non-null options block with the BeanDefinition as its receiver, so
      // ActionSlot(4) can adjust this definition after it has been wrapped and registered. What it
      // changes is decided inside ActionSlot, not here.
      OptionDSLKt.onOptions(request, actionSlot);
      // AppListPresenter's image loader is coil's app-wide one, the one the wallpaper and theme
      // previews load through.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageLoader.class), null, (Function2<Scope, ParametersHolder, ImageLoader>) (scope, parameters) -> SingletonImageLoader.get((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // The lambda above forwards to SingletonImageLoader.get with the resolved Context, so Koin's
      // ImageLoader singleton and coil's process-wide loader are the same object. A Context
      // definition has to be resolvable, or the first ImageLoader lookup fails with Koin's
      // no-definition error.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      // With null, onOptions returns at once without touching the definition. Every
      // onOptions(request, null) below is therefore a no-op. Those entries keep exactly the
      // definition built on the line before, plus any bind calls that follow them.
      OptionDSLKt.onOptions(request, null);
      // The country source the country detector and the invite screen ask is the billing
      // repository (SupplementalModule), the one class that gives it.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountrySource.class), null, (Function2<Scope, ParametersHolder, CountrySource>) (scope, parameters) -> (CountrySource) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null), Kind.Singleton, CollectionsKt.emptyList());
      // The CountrySource lambda builds nothing of its own. It resolves the BillingRepository
      // singleton and casts it, so both keys give one object. The cast throws ClassCastException
      // at the first CountrySource lookup if that object does not implement CountrySource.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The billing connection (Logger2) the pro presenter waits on before it reads the purchases (the
      // other definitions only hand it on) is the billing repository's one BillingConnection.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Logger2.class), null, (Function2<Scope, ParametersHolder, Logger2>) (scope, parameters) -> ((BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null)).getConnection(), Kind.Singleton, CollectionsKt.emptyList());
      // getConnection runs once, at the first Logger2 lookup, and its result is cached as the
      // singleton. Later Logger2 lookups return that cached connection without asking the
      // repository again. Resolving Logger2 also creates the BillingRepository if nothing has done
      // so yet.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // Every pro check (SettingsHolder) reads the app's one pro status, the licence checker's: the
      // store's purchases and the licences the backend signed.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LicenseChecker.class), null, (Function2<Scope, ParametersHolder, LicenseChecker>) (scope, parameters) -> new LicenseChecker((BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // A new LicenseChecker wraps the shared BillingRepository. The two binds that follow add
      // SettingsHolder and ColorSettings to this definition's secondary types, so those three keys
      // all return this one LicenseChecker. FontManager, OnboardingManager, PrefsDependencies and
      // ProPresenter therefore get it wherever they ask for ColorSettings.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // bind takes the KoinDefinition, not the raw BeanDefinition, so it has to come after the
      // wrap. It records the extra type on the definition and indexes the same instance factory
      // under it, which is why the bound type never gets an instance of its own.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(SettingsHolder.class));
      // The theme, media and usage components read the same pro status as ColorSettings, with its listeners.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(ColorSettings.class));
      // The icon pack provider the icon pack manager, menus and style controller are handed is the icon pack repository.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconPackRepository.class), null, (Function2<Scope, ParametersHolder, IconPackRepository>) (scope, parameters) -> new IconPackRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // IconPackRepository needs only the Context. The IconPackProvider bind below maps that
      // interface to this same singleton, so swapping the implementation means changing this one
      // definition, and both keys follow it.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(IconPackProvider.class));
      // The icon pack callback the text presenter and the preference watchers are handed is the font manager.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(dralalio.launcher.text.FontManager.class), null, (Function2<Scope, ParametersHolder, dralalio.launcher.text.FontManager>) (scope, parameters) -> new dralalio.launcher.text.FontManager((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (android.content.SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(android.content.SharedPreferences.class), null, null), (FontSettingsStore) scope.get(Reflection.getOrCreateKotlinClass(FontSettingsStore.class), null, null), (RemoteFontDownloader) scope.get(Reflection.getOrCreateKotlinClass(RemoteFontDownloader.class), null, null), (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (ThemeStore) scope.get(Reflection.getOrCreateKotlinClass(ThemeStore.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // FontManager resolves eight dependencies in constructor order. CoroutineScope and
      // ThemeStore are defined further down the block; that works because get runs only when
      // FontManager is created, not while the module is built. A dependency with no definition at
      // that point makes Koin throw from the first FontManager or IconPackCallback lookup.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // After this bind, asking for IconPackCallback builds or returns the FontManager singleton.
      // There is no separate IconPackCallback object, so state kept in the font manager is what
      // callback users see.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(IconPackCallback.class));
      // The app shortcuts' store the apps wrapper and the shortcut repository are handed.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ShortcutStore.class), null, (Function2<Scope, ParametersHolder, ShortcutStore>) (scope, parameters) -> new ShortcutStore((PrefsProvider) scope.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (ReminderFlow) scope.get(Reflection.getOrCreateKotlinClass(ReminderFlow.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // ShortcutStore gets PrefsProvider, CoroutineScope and ReminderFlow. It is registered under
      // its own class only, with no bind and a null options call, so callers must ask for
      // ShortcutStore itself.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The error handler the sign-in holder and the invite screen report through is the app's error dialog.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DefaultErrorHandler.class), null, (Function2<Scope, ParametersHolder, DefaultErrorHandler>) (scope, parameters) -> new DefaultErrorHandler((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalyticsTracker.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // DefaultErrorHandler is built from the Context and the FirebaseAnalyticsTracker singleton.
      // The bind that follows makes ErrorHandlerHost lookups, ProPresenter's among them, return
      // this same handler.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class));
      // The weather source the weather settings are handed keeps the app language's listeners.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsRegistry.class), null, (Function2<Scope, ParametersHolder, SettingsRegistry>) (scope, parameters) -> new SettingsRegistry(), Kind.Singleton, CollectionsKt.emptyList());
      // SettingsRegistry has no constructor arguments, so creating it cannot fail on a missing
      // dependency. The WeatherSource bind gives both keys the same registry, so anything added
      // through one key is visible through the other.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(WeatherSource.class));
      // The forecast cache the weather repository, the launcher view model and the advanced settings take
      // is the onboarding manager, which registers under that name.
      // Its Defaults is the licence checker, whose profile the Pro bundle's link-email tip reads (SettingsActionCallback 18).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OnboardingManager.class), null, (Function2<Scope, ParametersHolder, OnboardingManager>) (scope, parameters) -> new OnboardingManager((LowMemoryCheck) scope.get(Reflection.getOrCreateKotlinClass(LowMemoryCheck.class), null, null), (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (android.content.SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(android.content.SharedPreferences.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerNotifier) scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null), (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ApiClient2) scope.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null), (Defaults) scope.get(Reflection.getOrCreateKotlinClass(dralalio.launcher.niagarald.LicenseChecker.class), null, null), (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // The Defaults argument is fetched under the LicenseChecker key and cast, not under
      // Defaults. OnboardingManager therefore gets the licence checker rather than the
      // NiagaraldManagerImpl registered as Defaults near the end. The cast needs LicenseChecker to
      // implement Defaults, or the first OnboardingManager lookup throws.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // ForecastCache lookups from here on resolve to this OnboardingManager, creating it on first
      // use together with its nine constructor dependencies if those do not exist yet.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(ForecastCache.class));
      // The deep search engines' shared dependencies the service wrapper holds.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceFactory4.class), null, (Function2<Scope, ParametersHolder, ServiceFactory4>) (scope, parameters) -> new ServiceFactory4((ProfileAppsPresenter) scope.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (EventDispatcher) scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (LayoutAction) scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (MarkerInterface2) scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (android.content.SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(android.content.SharedPreferences.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // ServiceFactory4 needs ProfileAppsPresenter, EventDispatcher and LayoutAction, which this
      // block registers later: ServiceFactory3(23), the IconPackManager bind and the MenuBuilder
      // bind. Its lambda resolves them only on first request, so the later position of those
      // entries does not matter.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // WorkManager (the app gives it its default configuration on first use): the work scheduler of
      // the usage reports and the role state, which their factories looked up under the WidgetSettings name.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WorkManager.class), null, (Function2<Scope, ParametersHolder, WorkManager>) (scope, parameters) -> WorkManager.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // WorkManager.getInstance returns the process-wide WorkManager for the Context. Koin caches
      // what it returns, so Koin lookups and direct getInstance calls elsewhere agree on one
      // instance.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The user profile manager hears of profiles added or removed through the model's context.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ModelContext.class), null, (Function2<Scope, ParametersHolder, ModelContext>) (scope, parameters) -> new ModelContextImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // The key is the ModelContext interface while the object is a ModelContextImpl, so a lookup
      // by ModelContextImpl finds no definition here. The SessionHolder bind below reuses this
      // same instance rather than creating a second one.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // It is also the session holder (the package events' source) the prefs repository, the session
      // manager and the profile apps presenter are handed.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(SessionHolder.class));
      // SetupFunction(27) is the options block for CalendarSettings, whose factory is
      // ProviderFactory3(0). The resultMapper variable later holds SetupFunction(25) for
      // IconLoader4 and SetupFunction(28) for LauncherRepositoryImpl, each a new object.
      SetupFunction resultMapper = new SetupFunction(27);
      ProviderFactory3 bindingFactory = new ProviderFactory3(0);
      // The first of the ProviderFactory3 factories. Every later ProviderFactory3 entry is given a
      // freshly constructed instance with its own number, so each definition keeps its own factory
      // object.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarSettings.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      // Unlike the entries above with null, this one hands SetupFunction(27) to onOptions, so the
      // CalendarSettings definition can be altered by it after registration.
      OptionDSLKt.onOptions(request, resultMapper);
      actionSlot = new ActionSlot(8);
      bindingFactory = new ProviderFactory3(11);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InAppReviewPrompt.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(19);
      bindingFactory = new ProviderFactory3(22);
      // PlayStoreClient is keyed by its fully qualified class, built by ProviderFactory3(22) and
      // run through ActionSlot(19) once wrapped.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(dralalio.launcher.play_store.PlayStoreClient.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(29);
      ServiceFactory3 serviceFactory = new ServiceFactory3(0);
      // PrefsRepository is the first ServiceFactory3 entry, run through ActionSlot(29). The
      // serviceFactory variable is reused for many later singletons, each time with a new
      // instance, so redirecting one entry does not affect the others.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrefsRepository.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(15);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SummaryNotifier.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      // A null second argument is passed for this entry, as for many below. Whatever ActionSlot or
      // ActionRouter a variable last held is not used here.
      OptionDSLKt.onOptions(request, null);
      // The ActionRouter created here is the one passed to dispatch for the SegmentDownloader
      // entry two statements below, not for SummaryNotifier.
      ActionRouter binding = new ActionRouter(10);
      serviceFactory = new ServiceFactory3(1);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SegmentDownloader.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      serviceFactory = new ServiceFactory3(26);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperSync.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      binding = new ActionRouter(14);
      serviceFactory = new ServiceFactory3(2);
      // MenuBuilder is built by ServiceFactory3(2) and passed through ActionRouter(14), then bound
      // as LayoutAction. ServiceFactory4's LayoutAction argument and every other LayoutAction
      // lookup thus receive this MenuBuilder singleton.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MenuBuilder.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      // The icon layout service (LayoutAction) the icon loaders, look screens and deep search engines are handed.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(LayoutAction.class));
      binding = new ActionRouter(15);
      serviceFactory = new ServiceFactory3(3);
      // AccountHandler is built by ServiceFactory3(3) and gets ActionRouter(15) as options, the
      // router assigned just above.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountHandler.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      // The Integer AccountHandler (the app icon drawer) is built with is the density its icons are
      // loaded at (LauncherActivityInfo.getIcon): the launcher icon density the system gives.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Integer.class), null, (Function2<Scope, ParametersHolder, Integer>) (scope, parameters) -> ((android.app.ActivityManager) ((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconDensity(), Kind.Singleton, CollectionsKt.emptyList());
      // getLauncherLargeIconDensity is read once, when the Integer is first resolved, so a later
      // density change is not seen until the process starts again. The key is the bare Integer
      // class with no qualifier, so every unqualified Integer lookup in the root scope gets this
      // density.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      binding = new ActionRouter(16);
      serviceFactory = new ServiceFactory3(4);
      // IconSizeManager is built by ServiceFactory3(4) with ActionRouter(16) as options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconSizeManager.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      // This ActionRouter is paired with the LauncherItemBinder entry, which uses a ComponentFactory2
      // as its factory instead of a ServiceFactory3.
      binding = new ActionRouter(17);
      alias = new ComponentFactory2(9);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LauncherItemBinder.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      // The layout measures (ScaleSpec) the home screen, its scrollbars and the screens are laid out
      // by: one ScaleSpecImpl for the app, which the activity updates with the window's insets and
      // whose readers cast it to ScaleSpecImpl. The first module registered the ScaleSpec key here, a
      // single of factory 23, whose ContextPreferencesStore is that class under its decompiled name.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, (Function2<Scope, ParametersHolder, ScaleSpec>) (scope, parameters) -> new ScaleSpecImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // ScaleSpec skips the KoinDefinition step. The SingleInstanceFactory is indexed straight
      // under its primary type, so no onOptions or bind can follow for it. It is still a lazily
      // created singleton, built on its first lookup.
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      // Both are declared here and assigned only later, for the DefinitionFactory and
      // ProviderFactory entries. instanceFactory is a raw Function2, so it can hold any factory
      // object that BeanDefinition accepts.
      Function2 instanceFactory;
      ProviderFactory providerFactory;
      // The summary tracker the new-year statistics hold (the NEW_YEAR_STATISTICS card provider the
      // app start registers) is the year-in-review card.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SummaryTracker.class), null, (Function2<Scope, ParametersHolder, SummaryTracker>) (scope, parameters) -> new YearInReviewCard((android.content.SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(android.content.SharedPreferences.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // The SummaryTracker key is filled by a YearInReviewCard built from SharedPreferences.
      // Lookups by the interface get the card, while a lookup by YearInReviewCard has no
      // definition here.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // NewYearStatistics is built by ProviderFactory(18), a factory type from package b. Like the
      // ProviderFactory entries that follow, it gets a null options call and no extra keys.
      providerFactory = new ProviderFactory(18);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NewYearStatistics.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(20);
      // IconPackLoader comes from ProviderFactory(20), with no options and no bindings, so it is
      // reachable only as IconPackLoader.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconPackLoader.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(24);
      alias = new ComponentFactory2(10);
      // HomeScreenPresenter pairs ComponentFactory2(10) with ActionSlot(24); both are assigned in
      // the two statements above, just before this definition is built.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeScreenPresenter.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      binding = new ActionRouter(4);
      alias = new ComponentFactory2(11);
      // ScreenLayout uses ComponentFactory2(11) and ActionRouter(4), the router assigned
      // immediately above.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScreenLayout.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      providerFactory = new ProviderFactory(21);
      // This unnamed SettingsPresenter is what a plain get(SettingsPresenter) returns. The one
      // built by ComponentFactory2(18) further down is reached only with the named homeLayout
      // qualifier.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsPresenter.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(22);
      // SessionStore, SearchIndex and ListenerBroadcaster follow with ProviderFactory 22 to 24 and
      // null options, with no bind, so each is reachable under its own class alone.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionStore.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(23);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchIndex.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(24);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ListenerBroadcaster.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(5);
      // AppInfoResolver is built by ServiceFactory3(5) and gets null options. Its one extra key is
      // the PreferenceStore bind that follows, which maps to this same singleton.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppInfoResolver.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The app's first module registered this definition as the PreferenceStore the theme customizer,
      // the home presenters and the Pro purchase screens are handed.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(PreferenceStore.class));
      binding = new ActionRouter(13);
      alias = new ComponentFactory2(12);
      // DrawerPresenter uses ComponentFactory2(12) with ActionRouter(13) as its options block.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DrawerPresenter.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      binding = new ActionRouter(18);
      alias = new ComponentFactory2(13);
      // PurchaseHandler uses ComponentFactory2(13) with ActionRouter(18).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PurchaseHandler.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      serviceFactory = new ServiceFactory3(6);
      // TaskStarter is built by ServiceFactory3(6) and resolves the ShortcutAction2 defined in the
      // next entry only when it is first created.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TaskStarter.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The config TaskStarter's start-up registrations append to (ServiceFactory3 case 6 casts the
      // ShortcutAction2 it resolves to ShortcutConfig).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ShortcutAction2.class), null, (Function2<Scope, ParametersHolder, ShortcutAction2>) (scope, parameters) -> new ShortcutConfig(), Kind.Singleton, CollectionsKt.emptyList());
      // A fresh ShortcutConfig with no arguments fills the ShortcutAction2 key. Being a singleton,
      // all readers share this one config object, so entries appended to it stay visible to each
      // of them.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // BaseModule.create() is called here, during this class's initialisation, so an exception
      // thrown inside it aborts building the registry as well.
      Module[] included = {BaseModule.create()};
      // The cast requires the list returned by getIncludedModules to be an ArrayList; otherwise
      // class initialisation fails with ClassCastException. The reference is kept in
      // includedModules and appended to again near the end of the block.
      ArrayList includedModules = (ArrayList) module.getIncludedModules();
      // addAll appends BaseModule to the included list. Koin flattens included modules when it
      // loads this one, so BaseModule's definitions are loaded along with the definitions recorded
      // directly here.
      CollectionsKt.addAll(includedModules, included);
      // The calculator query provider is registered in one of two ways depending on the flag
      if (FeatureFlags.enabled) {
         // When the flag is on, ComponentFactory(2) builds the provider and its
         // SingleInstanceFactory is indexed directly, with no KoinDefinition and no options step.
         ComponentFactory singletonFactory = new ComponentFactory(2);
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(QueryProviderBase.class), null, singletonFactory, Kind.Singleton, CollectionsKt.emptyList());
         module.indexPrimaryType(new SingleInstanceFactory(definition));
      } else {
         // Otherwise ServiceFactory3(7) builds it through the usual wrap and a null options call.
         // Both branches register the same unqualified QueryProviderBase key, so callers look it
         // up the same way whichever branch ran.
         serviceFactory = new ServiceFactory3(7);
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(QueryProviderBase.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
         request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
         OptionDSLKt.onOptions(request, null);
      }
      // ThemeSettings and ServiceWrapper come from ServiceFactory3(8) and (9), each with null
      // options.
      serviceFactory = new ServiceFactory3(8);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeSettings.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(9);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceWrapper.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // Not bound as IconResolver (ActionRouter 19): that is the shortcut icon class ServiceFactory3 case 25 builds.
      alias = new ComponentFactory2(14);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActionTracker.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      binding = new ActionRouter(20);
      alias = new ComponentFactory2(15);
      // AlphabetScrollController uses ComponentFactory2(15) with ActionRouter(20) as options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlphabetScrollController.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      resultMapper = new SetupFunction(25);
      alias = new ComponentFactory2(16);
      // IconLoader4 uses ComponentFactory2(16) and receives SetupFunction(25), assigned two
      // statements above, as its options block.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconLoader4.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, resultMapper);
      // Not bound as ActivityProvider (SetupFunction 26): what asks for that is the pro status, ColorSettings.
      alias = new ComponentFactory2(17);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchHandler.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(10);
      // ProStateTracker and RemoteConfigHolder come from ServiceFactory3(10) and (11), both with
      // null options and no bindings.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProStateTracker.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(11);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteConfigHolder.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // SetupFunction(28) is assigned here but not handed to the named SettingsPresenter, whose
      // onOptions gets null. It reaches the LauncherRepositoryImpl entry after it, because
      // resultMapper is not reassigned in between.
      resultMapper = new SetupFunction(28);
      alias = new ComponentFactory2(18);
      // Named, so it does not replace the SettingsPresenter of ProviderFactory 21 above.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsPresenter.class), QualifierKt.named("homeLayout"), alias, Kind.Singleton, CollectionsKt.emptyList());
      // QualifierKt.named gives a string qualifier, so this definition's key is SettingsPresenter
      // plus homeLayout. A get call must pass that qualifier to reach it; without one it resolves
      // the ProviderFactory(21) entry.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The purchase repository is what SetupFunction 28 binds as LauncherRepository.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LauncherRepositoryImpl.class), null, (Function2<Scope, ParametersHolder, LauncherRepositoryImpl>) (scope, parameters) -> new LauncherRepositoryImpl((SettingsDao) scope.get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null), (BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      // SetupFunction(28) runs on the LauncherRepositoryImpl definition after it is wrapped. Any
      // secondary types it adds are indexed by Koin against this same instance factory.
      OptionDSLKt.onOptions(request, resultMapper);
      // It is also the profile settings the pro, reminder and support presenters are handed (ProPresenter's
      // billingRepository, resolved under that name).
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(ProfileSettings.class));
      // WallpaperSyncer uses ComponentFactory2(21) with ActionSlot(0) as options.
      actionSlot = new ActionSlot(0);
      alias = new ComponentFactory2(21);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperSyncer.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      // DefinitionFactory(22) is the factory for NiagaraDataSource, stored in the raw Function2
      // variable declared earlier.
      instanceFactory = new DefinitionFactory(22);
      // NiagaraDataSource is registered directly through ActionBinding, without a dispatch call.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(dralalio.launcher.niagarald.NiagaraDataSource.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      // NiagaraDataSource is indexed straight on the module like ScaleSpec, so it gets no options
      // block and no extra bound types.
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      // The category database files NiagaraDataSource (and the prefs store) read come from the cache
      // directory's apps_N.cdb files (DataSourceImpl).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DataSource.class), null, (Function2<Scope, ParametersHolder, DataSource>) (scope, parameters) -> new DataSourceImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // The DataSource key is served by a DataSourceImpl built from the Context alone; nothing
      // binds DataSourceImpl as a key of its own.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // What the start opens before anything reads it (ProviderHolder): the launcher's database, the
      // snapshot read from it once, the remote config store and the account's backend session. The
      // base module hands the first three out (DefinitionFactory 16, 14, 13), the account data
      // source above gets the session (DefinitionFactory 22).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, (Function2<Scope, ParametersHolder, ProviderHolder>) (scope, parameters) -> DatabaseOpenerKt.openStart((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (kotlinx.serialization.json.Json) scope.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // openStart runs once, on whichever thread first asks for ProviderHolder, and its result is
      // cached. It needs both the Context and a kotlinx Json definition, and an exception thrown
      // inside it surfaces from that first get, wrapped by Koin.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(1);
      alias = new ComponentFactory2(22);
      // ThemeCustomizer uses ComponentFactory2(22) with ActionSlot(1).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeCustomizer.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(2);
      alias = new ComponentFactory2(23);
      // ShortcutRepository uses ComponentFactory2(23) with ActionSlot(2); CacheRefresherImpl,
      // next, is built on top of it.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ShortcutRepository.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      // The shortcut repository's owner (CacheRefresher) the icon caches, item loaders and save context are handed.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CacheRefresherImpl.class), null, (Function2<Scope, ParametersHolder, CacheRefresherImpl>) (scope, parameters) -> new CacheRefresherImpl((ShortcutRepository) scope.get(Reflection.getOrCreateKotlinClass(ShortcutRepository.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // CacheRefresherImpl takes the ShortcutRepository singleton from the entry above, so both
      // refer to one repository. CacheRefresher lookups reach this object through the bind that
      // follows.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(CacheRefresher.class));
      // The dialogs shown over the screen (ContextMenuSource), which TaskDispatcher keeps in step with the screen host.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScreenDialogState.class), null, (Function2<Scope, ParametersHolder, ScreenDialogState>) (scope, parameters) -> new ScreenDialogState(), Kind.Singleton, CollectionsKt.emptyList());
      // ScreenDialogState has no arguments and is also bound as ContextMenuSource, so state set
      // through either key is seen through the other.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(ContextMenuSource.class));
      actionSlot = new ActionSlot(3);
      alias = new ComponentFactory2(24);
      // ReminderScheduler, EmptyProvider, WidgetRepository, CacheManager, ThemeSelector and
      // HomeComponent each pair a ComponentFactory2 with an ActionSlot in this stretch, the slot
      // assigned just before the entry.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReminderScheduler.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(5);
      alias = new ComponentFactory2(25);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmptyProvider.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(12);
      // TextPresenter is keyed by its fully qualified class in the text package and built by
      // ServiceFactory3(12).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(dralalio.launcher.text.TextPresenter.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(6);
      alias = new ComponentFactory2(26);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WidgetRepository.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(13);
      // CacheHolder, RequestPipeline and ShortcutIconResolver2 follow with ServiceFactory3 13, 14
      // and 16, none with options or bindings.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CacheHolder.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(14);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RequestPipeline.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(16);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ShortcutIconResolver2.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(7);
      alias = new ComponentFactory2(27);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CacheManager.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(9);
      alias = new ComponentFactory2(28);
      // This unnamed ThemeSelector is the default one; the ProviderFactory(1) ThemeSelector below
      // is kept apart by its themeSelection qualifier.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeSelector.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(10);
      alias = new ComponentFactory2(29);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeComponent.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(17);
      // WallpaperManifestLoader is built by ServiceFactory3(17) with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperManifestLoader.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The components with start-up work register here (the theme manager as it is built); AppInitializer runs them.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ComponentRegistry.class), null, (Function2) (scope, parameters) -> new ComponentRegistry(), Kind.Singleton, CollectionsKt.emptyList());
      // No onOptions call follows this wrap, and the next statement overwrites request. Since a
      // null options call does nothing, the ComponentRegistry definition ends up the same as the
      // entries that make one.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      actionSlot = new ActionSlot(11);
      bindingFactory = new ProviderFactory3(1);
      // ThemeManager is built by ProviderFactory3(1), run through ActionSlot(11), then bound as
      // ThemeHost, so ThemeHost lookups get this same manager.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeManager.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      // The theme host the popups' client, the menus, the app list and the details sheet are handed.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(ThemeHost.class));
      actionSlot = new ActionSlot(12);
      bindingFactory = new ProviderFactory3(2);
      // DefaultRoleState is built by ProviderFactory3(2) with ActionSlot(12), then also served for
      // UserSettings through the bind below.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DefaultRoleState.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      // The role state is the user settings the factories ask for (DefaultRoleState implements UserSettings).
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(UserSettings.class));
      actionSlot = new ActionSlot(13);
      bindingFactory = new ProviderFactory3(3);
      // IconCache and ScreenTimeTracker pair ProviderFactory3 3 and 4 with ActionSlot 13 and 14.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconCache.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(14);
      bindingFactory = new ProviderFactory3(4);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScreenTimeTracker.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(18);
      // TaskDispatcher, SessionManager, FirstValue, WebSearchSuggestionProvider and
      // LauncherViewModel come from ServiceFactory3 18 to 22, each with null options and no
      // bindings.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TaskDispatcher.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(19);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionManager.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(20);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirstValue.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(21);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WebSearchSuggestionProvider.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(22);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LauncherViewModel.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(15);
      bindingFactory = new ProviderFactory3(5);
      // WeatherPreferences to LauncherAppsWrapper pair ProviderFactory3 5 to 10 with ActionSlot 15
      // to 21, skipping slot 19, which PlayStoreClient took near the top.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherPreferences.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(16);
      bindingFactory = new ProviderFactory3(6);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(17);
      bindingFactory = new ProviderFactory3(7);
      // The key here is the SuspendingFunction class itself, so any unqualified lookup of that
      // type in the root scope gets this one singleton.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SuspendingFunction.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(18);
      bindingFactory = new ProviderFactory3(8);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HighUsageTracker.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(20);
      bindingFactory = new ProviderFactory3(9);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UsageReportManager.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(21);
      bindingFactory = new ProviderFactory3(10);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LauncherAppsWrapper.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(23);
      // ProfileAppsPresenter is the first argument ServiceFactory4 resolves; it is registered here
      // under its own class only.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(22);
      bindingFactory = new ProviderFactory3(12);
      // PromotionState uses ProviderFactory3(12) with ActionSlot(22).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionState.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(24);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferenceWatcher.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(25);
      // IconResolver is built by ServiceFactory3(25) with null options and no bindings.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconResolver.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // DefinitionFactory(24) is the factory for PrefsStore, which is indexed directly on the next
      // lines.
      instanceFactory = new DefinitionFactory(24);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrefsStore.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      // Indexed without a KoinDefinition, so PrefsStore takes no options and no bound types.
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      actionSlot = new ActionSlot(23);
      bindingFactory = new ProviderFactory3(13);
      // WidgetManager uses ProviderFactory3(13) with ActionSlot(23).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WidgetManager.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(27);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TranslationHolder.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(25);
      bindingFactory = new ProviderFactory3(14);
      // ProPresenter resolves SignInHolder by this key, so this ProviderFactory3(14) singleton,
      // shaped by ActionSlot(25), is the one it receives.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SignInHolder.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      actionSlot = new ActionSlot(26);
      bindingFactory = new ProviderFactory3(15);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DefaultHolder.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      serviceFactory = new ServiceFactory3(28);
      // CalendarWidget to MostUsedAppsParams come from ServiceFactory3 28 to 32, each with null
      // options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarWidget.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(29);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(30);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PurchaseAction.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(31);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AtAGlanceStyleStore.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      serviceFactory = new ServiceFactory3(32);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MostUsedAppsParams.class), null, serviceFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(27);
      bindingFactory = new ProviderFactory3(16);
      // KustomVariableBridge uses ProviderFactory3(16) with ActionSlot(27), the last ActionSlot
      // but one in the block.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(KustomVariableBridge.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      providerFactory = new ProviderFactory(0);
      // HomeScrollPresenter is built by ProviderFactory(0) and, through the bind below, is also
      // the NodeStateListener singleton.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The screens of the home list tell the home scroll presenter which one committed its rows.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(NodeStateListener.class));
      providerFactory = new ProviderFactory(1);
      // Named, so it does not replace the ThemeSelector of ComponentFactory2 28, the one HomeComponent and the look page take.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeSelector.class), QualifierKt.named("themeSelection"), providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      // The themeSelection qualifier keeps this key apart from the unnamed ThemeSelector, so the
      // two are separate singletons with their own factories.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      actionSlot = new ActionSlot(28);
      bindingFactory = new ProviderFactory3(17);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SimilarAppsRepository.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, actionSlot);
      binding = new ActionRouter(0);
      bindingFactory = new ProviderFactory3(18);
      // SettingsState uses ProviderFactory3(18) with ActionRouter(0).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsState.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      binding = new ActionRouter(1);
      bindingFactory = new ProviderFactory3(19);
      // IconPackManager is built by ProviderFactory3(19) with ActionRouter(1), then bound twice
      // below. IconPackManager, EventDispatcher and IconPackSource therefore lead to one object,
      // and ServiceFactory4's EventDispatcher argument is this manager.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconPackManager.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      // The icon pack manager is also the EventDispatcher the item presenters are built with.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(EventDispatcher.class));
      // And it is the IconPackSource StyleController and IconLoader4 take: the source of the pack in
      // use (its pack is the chosen one, null while the system icons are used); PurchaseScope casts
      // the same object, looked up as BadgeCounter, to IconPackManager.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(IconPackSource.class));
      binding = new ActionRouter(2);
      bindingFactory = new ProviderFactory3(20);
      // PrefsWrapper uses ProviderFactory3(20) with ActionRouter(2).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      providerFactory = new ProviderFactory(2);
      // StyleController and BreakerSnapshotState come from ProviderFactory 2 and 3 with null
      // options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StyleController.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(3);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakerSnapshotState.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      binding = new ActionRouter(3);
      bindingFactory = new ProviderFactory3(21);
      // IconLoaderImpl is keyed by its implementation class and uses ProviderFactory3(21) with
      // ActionRouter(3).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconLoaderImpl.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      binding = new ActionRouter(5);
      bindingFactory = new ProviderFactory3(23);
      // VotingResultsSource gets ActionRouter(5) and is then also served as ThemeAction, so a
      // ThemeAction lookup creates or returns this singleton.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VotingResultsSource.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(ThemeAction.class));
      binding = new ActionRouter(6);
      bindingFactory = new ProviderFactory3(24);
      // MeteredCheck uses ProviderFactory3(24) with ActionRouter(6).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MeteredCheck.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      providerFactory = new ProviderFactory(4);
      // ProviderFactory 4 to 12 fill the next nine keys, UsageBreakerNotifier through
      // StatisticsLoader, all with null options and no bindings.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UsageBreakerNotifier.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(5);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveySubmitter.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(6);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WellbeingSurveyOnboarding.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(7);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ObjectHolder.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(8);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeResetTipPresenter.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(9);
      // This ProviderFactory(9) ThemeStore is the one FontManager's factory resolves near the top
      // of the block.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeStore.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(10);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakerPresenter.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(11);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AtAGlanceStyleRegistry.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(12);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StatisticsLoader.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      binding = new ActionRouter(7);
      bindingFactory = new ProviderFactory3(25);
      // ListenerRegistration uses ProviderFactory3(25) with ActionRouter(7).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ListenerRegistration.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      instanceFactory = new DefinitionFactory(26);
      // FirebaseMessaging is registered directly through ActionBinding, alongside the other
      // DefinitionFactory entries, without a dispatch call.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirebaseMessaging.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      // Direct indexing means FirebaseMessaging from DefinitionFactory(26) is a plain lazily
      // created singleton, with no options or bound types.
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      binding = new ActionRouter(8);
      bindingFactory = new ProviderFactory3(26);
      // FirebaseTokenManagerImpl is keyed by its implementation class and uses
      // ProviderFactory3(26) with ActionRouter(8).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirebaseTokenManagerImpl.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      // The account manager the token manager above registers with (ProviderFactory3 26 casts the
      // Defaults it resolves to NiagaraldManagerImpl).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Defaults.class), null, (Function2<Scope, ParametersHolder, Defaults>) (scope, parameters) -> new NiagaraldManagerImpl(), Kind.Singleton, CollectionsKt.emptyList());
      // NiagaraldManagerImpl takes no arguments, so this singleton is created without resolving
      // anything. Unqualified Defaults lookups, ProPresenter's among them, get it, while
      // OnboardingManager's Defaults argument comes from the LicenseChecker key instead.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The refresh source the reminder presenter holds is this account manager: the pro presenter's
      // factory looked it up as RefreshSource where its constructor takes the Defaults.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(RefreshSource.class));
      binding = new ActionRouter(9);
      bindingFactory = new ProviderFactory3(27);
      // NoOpProvider and AppSettings use ProviderFactory3 27 and 28 with ActionRouter 9 and 11.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NoOpProvider.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      binding = new ActionRouter(11);
      bindingFactory = new ProviderFactory3(28);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppSettings.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
      // The feature sheets' video preview config IconPackLoader (ProviderFactory 20) is built with.
      bindingFactory = new ProviderFactory3(30);
      // BreakerLogger is built by ProviderFactory3(30) with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakerLogger.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The weather settings the location search reads (DrawableIconLoader casts them to WeatherPreferencesImpl).
      bindingFactory = new ProviderFactory3(31);
      // WeatherPreferences2 is a separate key from WeatherPreferences, with its own factory,
      // ProviderFactory3(31).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherPreferences2.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The resolver the wallpaper loader resolves through, on AuxiliaryModule's wallpaper lookups.
      bindingFactory = new ProviderFactory3(32);
      // WallpaperResolver is built by ProviderFactory3(32) with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperResolver.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The credits screen (CreditsClickListener) is a factory: each opening gets a new screen.
      bindingFactory = new ProviderFactory3(33);
      // Kind.Factory matches the FactoryInstanceFactory on the next line. Koin calls
      // ProviderFactory3(33) on every get(CreditsScreen) and caches nothing, so each caller owns a
      // new instance.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CreditsScreen.class), null, bindingFactory, Kind.Factory, CollectionsKt.emptyList());
      // Like the other directly indexed entries, CreditsScreen has no options step and no bound
      // types.
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // The themes screen's pro status (core's PremiumRepository) hands on the licence checker's.
      bindingFactory = new ProviderFactory3(34);
      // The key is core.PremiumRepository, written fully qualified; a class key is matched by
      // class, so same-named types in other packages stay distinct.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.PremiumRepository.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The EventBus the items post to is the item feeds' store (StartModule's BatchStore).
      bindingFactory = new ProviderFactory3(35);
      // EventBus is built by ProviderFactory3(35) with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventBus.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The CoroutineScope the factories launch in is the application-wide AppScope (the base module's).
      bindingFactory = new ProviderFactory3(36);
      // This unqualified CoroutineScope, built once by ProviderFactory3(36), is what the
      // scope.get(CoroutineScope) calls of FontManager, ShortcutStore and ProPresenter receive.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // What the themes screen (ThemesActivity) injects: its stores on the app's preferences.
      bindingFactory = new ProviderFactory3(37);
      // core.CallbackRegistry from ProviderFactory3(37) is the last argument ProPresenter's lambda
      // resolves.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.CallbackRegistry.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(38);
      // The core entries from OnboardingStatus to AssetRepository use ProviderFactory3 38 to 46 in
      // order, each with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.OnboardingStatus.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(39);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.OnboardingFlow.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(40);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.PremiumPrompter.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(41);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.WallpaperProcessor.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(42);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.CurrentThemeStore.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(43);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.LayoutSettings.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(44);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.HomeScreenModel.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(45);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.HomeLayoutStore.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      bindingFactory = new ProviderFactory3(46);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(core.AssetRepository.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(13);
      // PreferenceItemList, CountryCache and TermsAcceptanceManager come from ProviderFactory 13
      // to 15, each with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferenceItemList.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(14);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryCache.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(15);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The three modules are appended to the same list BaseModule went on. Inclusion only adds to
      // that list, so their position among these entries does not change when anything is created.
      CollectionsKt.addAll(includedModules, new Module[]{SecondaryModule.create()});
      CollectionsKt.addAll(includedModules, new Module[]{AuxiliaryModule.create()});
      CollectionsKt.addAll(includedModules, new Module[]{SupplementalModule.create()});
      providerFactory = new ProviderFactory(16);
      // SettingsContext is built by ProviderFactory(16) with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsContext.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // The Pro status with its way to Pro (BreakerStatus) the settings, home and reminder parts are
      // handed is the pro presenter; its tip and card events go to the notifier's card registry
      // (the BreakerNotifier definition builds the CacheStore).
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProPresenter.class), null, (Function2<Scope, ParametersHolder, ProPresenter>) (scope, parameters) -> new ProPresenter((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (android.content.SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(android.content.SharedPreferences.class), null, null), (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CacheStore) scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null), (Logger2) scope.get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null), (LauncherRepository) scope.get(Reflection.getOrCreateKotlinClass(LauncherRepository.class), null, null), (BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null), (PrefsDependencies) scope.get(Reflection.getOrCreateKotlinClass(PrefsDependencies.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (Defaults) scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null), (SignInHolder) scope.get(Reflection.getOrCreateKotlinClass(SignInHolder.class), null, null), (NiagaraCompanion) scope.get(Reflection.getOrCreateKotlinClass(NiagaraCompanion.class), null, null), (ErrorHandlerHost) scope.get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null), (EventLogger) scope.get(Reflection.getOrCreateKotlinClass(EventLogger.class), null, null), (ImportAction) scope.get(Reflection.getOrCreateKotlinClass(ImportAction.class), null, null), (ProductStore) scope.get(Reflection.getOrCreateKotlinClass(ProductStore.class), null, null), (core.CallbackRegistry) scope.get(Reflection.getOrCreateKotlinClass(core.CallbackRegistry.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // ProPresenter's lambda asks for ColorSettings twice and BreakerHost twice; both are
      // singletons, so each pair of parameters receives one object. The CacheStore argument is
      // fetched under the BreakerNotifier key and cast, so that instance must implement
      // CacheStore. PrefsDependencies is defined below, which works because nothing resolves until
      // ProPresenter is first requested.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // BreakerStatus lookups from here return the ProPresenter singleton, building it and its
      // twenty-one arguments on first use.
      DefinitionBindingKt.bind(request, Reflection.getOrCreateKotlinClass(BreakerStatus.class));
      // The purchase flow's collaborators the pro presenter is handed together.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrefsDependencies.class), null, (Function2<Scope, ParametersHolder, PrefsDependencies>) (scope, parameters) -> new PrefsDependencies((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (android.content.SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(android.content.SharedPreferences.class), null, null), (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (LauncherRepository) scope.get(Reflection.getOrCreateKotlinClass(LauncherRepository.class), null, null), (CountrySource) scope.get(Reflection.getOrCreateKotlinClass(CountrySource.class), null, null), (SettingsAction) scope.get(Reflection.getOrCreateKotlinClass(SettingsAction.class), null, null), (InviteActions) scope.get(Reflection.getOrCreateKotlinClass(InviteActions.class), null, null)), Kind.Singleton, CollectionsKt.emptyList());
      // PrefsDependencies gets its CountrySource through the alias near the top, so that argument
      // is the BillingRepository singleton cast to CountrySource.
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      providerFactory = new ProviderFactory(17);
      // ReminderPresenter is built by ProviderFactory(17) with null options.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReminderPresenter.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      instanceFactory = new DefinitionFactory(27);
      // ApiClient2, which OnboardingManager resolves, is indexed directly from
      // DefinitionFactory(27), as MenuFactory is from DefinitionFactory(28) just after.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiClient2.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      instanceFactory = new DefinitionFactory(28);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MenuFactory.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      providerFactory = new ProviderFactory(19);
      // GestureHandler, from ProviderFactory(19), is the last entry made through the wrap and
      // onOptions path.
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GestureHandler.class), null, providerFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, null);
      // These last entries all use ComponentFactory with direct ActionBinding registration. They
      // are added before registry is published.
      Function2 singletonFactory = new ComponentFactory(0);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmptyState.class), null, singletonFactory, Kind.Singleton, CollectionsKt.emptyList());
      // EmptyState, from ComponentFactory(0), is indexed directly, so it has no options or
      // bindings.
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      // The field is assigned only here, after every registration and inclusion above has run, so
      // code reading it sees the fully built Module. Because this runs in a static
      // initializer, it happens once per class load. If any step above throws, class
      // initialization fails and the field is never set.
      registry = module;
   }
}
