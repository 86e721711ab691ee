/*
 * Builds the launcher's start-up state in one blocking constructor call. It resolves shared
 * preferences from the Koin root scope, runs a start coroutine to completion, and registers its
 * StartupResult as a root-scoped singleton before eagerly resolving a fixed set of components. It
 * then wires the screen navigator's session, home controller and page controller, checks a stored
 * version value, and takes one of three start paths: first run, pending terms acceptance, or a
 * normal start. Afterwards it may launch maintenance work, starts categorization collection, and
 * registers handlers under LauncherEvent keys. Last, the component registry runs its
 * initialization in the app's coroutine scope.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import common.ComponentRegistry;

import dralalio.launcher.categorization.CategorizationProvider;
import dralalio.launcher.categorization.CategorizationTracker;

import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.InstanceRegistry;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.ext.KClassExtKt;
import org.koin.java.KoinJavaComponent;

/**
 * Implements KoinComponent so that getKoin has a target. Every lookup in the constructor goes
 * through the global Koin instance, resolved from the root scope.
 */
public final class AppInitializer implements KoinComponent {
    /**
     * Shared companion used for the first-run check and the synchronous app loading in the
     * constructor.
     */
    public static final StartupCompanion Companion = new StartupCompanion();
    /**
     * Resolved once in the constructor from the root scope. It is read again for the version
     * value, the first-run check and the maintenance timestamp.
     */
    public final SharedPreferences preferences;

    /**
     * The whole constructor runs on the calling thread. It declares InterruptedException because
     * runBlocking can be interrupted while it waits for the start lambda.
     */
    public AppInitializer(Context context) throws InterruptedException {
        // Captured once for its instance registry. Later lookups call KoinJavaComponent.getKoin()
        // again and reach the same global instance.
        Koin koin = KoinJavaComponent.getKoin();
        this.preferences = (SharedPreferences) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        StartSuspendLambda startLambda = new StartSuspendLambda(this, context, null, 13);
        // runBlocking returns only when StartSuspendLambda has finished, so the StartupResult
        // exists before anything below registers it or resolves other components.
        StartupResult startupResult = (StartupResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, startLambda);

        // Registers the startup result in Koin under its primary and secondary type keys.
        InstanceRegistry registry = koin.getInstanceRegistry();
        // Wraps the already-computed result as the definition body, so Koin returns this value
        // instead of building a new one.
        ConstantDefinition constantDefinition = new ConstantDefinition(1, startupResult);
        KClass primaryType;
        // Scoped in the root scope with no qualifier. The empty list passed last becomes the
        // definition's secondary types, which the loop below reads.
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType = Reflection.getOrCreateKotlinClass(StartupResult.class), null,
                constantDefinition, Kind.Scoped, CollectionsKt.emptyList());
        // One factory backs every mapping saved below, so each key resolves to the same
        // StartupResult instance.
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        String primaryName = KClassExtKt.getFullName(primaryType);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The key is the full class name, an empty qualifier part and the root scope qualifier,
        // joined with colons. For this class that gives "app.launcher.StartupResult::" followed by
        // the root qualifier. The first true lets this mapping replace an existing one under the
        // same key instead of failing.
        registry.saveMapping(true, primaryName + "::" + rootQualifier, factory, true);
        for (Iterator iterator = ((Iterable) definition.getSecondaryTypes()).iterator(); iterator.hasNext();) {
            KClass secondaryType = (KClass) iterator.next();
            StringBuilder builder = new StringBuilder().append(KClassExtKt.getFullName(secondaryType))
                    .append(':');
            Qualifier qualifier = definition.getQualifier();
            String qualifierValue;
            // A missing qualifier, or one with a null value, becomes an empty string. The key then
            // keeps the same name::scope shape as the primary mapping.
            if (qualifier == null || (qualifierValue = qualifier.getValue()) == null) {
                qualifierValue = "";
            }
            registry.saveMapping(true,
                    builder.append(qualifierValue).append(':').append(rootQualifier).toString(), factory, true);
        }

        // Runs after the StartupResult mapping is saved. The root-scope lookups that follow
        // discard their results; they only force those components to be created, in this order,
        // before the navigator is wired.
        ContextInitializer.init(context);

        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AnalyticsEvent.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ObjectHolder.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SettingsComponent.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ProStateTracker.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(StyleController.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(HomeAction.class), null, null);
        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(TaskStarter.class), null, null);

        ScreenNavigator navigator = (ScreenNavigator) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null);
        HomeBindings homeBindings = (HomeBindings) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(HomeBindings.class), null, null);
        // The session is built from the config's sessionKey and started before the controllers
        // exist. It is stored on the navigator, so it is replaced on each construction.
        NavigatorConfig config = navigator.config;
        (navigator.session = new NavigatorSession(config.sessionKey)).start();
        NavigatorHost host = navigator.host;
        // The home controller is stored on the navigator and also kept locally, because the page
        // controller below takes it as its first argument.
        HomeController homeController = navigator.homeController = new HomeController(host, homeBindings.appRepository,
                homeBindings.iconLoader, homeBindings.searchEngine, homeBindings.widgetHost,
                homeBindings.wallpaperSource, homeBindings.gestureDetector, homeBindings.notificationSource,
                homeBindings.folderStore, homeBindings.dockModel, homeBindings.themeSource,
                homeBindings.layoutManager, homeBindings.animator, homeBindings.badgeProvider,
                homeBindings.settingsStore, homeBindings.usageTracker, homeBindings.shortcutManager,
                homeBindings.dragController, homeBindings.accessibilityHelper, homeBindings.analytics);
        PageBindings pageBindings = navigator.pageBindings;
        // Must come after the home controller is built. Only after both controllers are set is the
        // navigator added as an observer of its owner's lifecycle.
        navigator.pageController = new PageController(homeController, pageBindings.pageAdapter,
                pageBindings.pageIndicator, pageBindings.pageScroller,
                pageBindings.pageStore, pageBindings.pageAnimator);
        ((NavigatorOwner) navigator.owner).lifecycle.observers.add(navigator);

        ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ServiceWrapper.class), null, null);

        // Returns 0 when the key has never been written.
        int lastVersion = this.preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0);
        // A value of 0 stores 1517 and applies it asynchronously. Any other value except 1517, for
        // example 1400, is passed to DefaultAppPrefs. A stored 1517 does nothing.
        if (lastVersion == 0) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt("dralalio.launcher.key.VERSION_NAME", 1517);
            editor.apply();
        } else if (lastVersion != 1517) {
            new DefaultAppPrefs(lastVersion);
        }

        // Only one branch runs. On first run only the purchase state is marked as not loaded. If
        // terms are pending, an acceptance flow is built. Only the normal path loads apps, starts
        // the router, navigates to the root and fetches remote config.
        if (StartupCompanion.isFirstRun(this.preferences)) {
            ((LazyPurchaseState) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(LazyPurchaseState.class), null, null))
                    .setLoaded(false);
        } else if (((TermsAcceptanceManager) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(TermsAcceptanceManager.class), null, null))
                .needsAcceptance()) {
            // The acceptance flow takes its context, preferences, router and tracker from this
            // request object.
            TermsRequest termsRequest = (TermsRequest) ((Scope) KoinJavaComponent.getKoin()
                    .getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TermsRequest.class), null, null);
            new TermsAcceptanceFlow(termsRequest.context, termsRequest.preferences, termsRequest.router,
                    termsRequest.tracker);
        } else {
            // The presenter's callbacks field is cast to LauncherAppsWrapper. Any other runtime
            // type throws ClassCastException and aborts construction.
            LauncherAppsWrapper appsWrapper = (LauncherAppsWrapper) ((ProfileAppsPresenter) ((Scope) KoinJavaComponent
                    .getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null))
                    .callbacks;
            // Loads apps synchronously before the router starts, so navigateToRoot below runs with
            // the app list already loaded.
            StartupCompanion.launchAppsSync(appsWrapper);
            ((RouterStarter) (LauncherRouter) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(LauncherRouter.class), null, null))
                    .start();

            // Runs after the router is started; the false argument is passed through to
            // fetchRemoteConfig.
            navigator.navigateToRoot();

            ((RemoteConfigStore) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null))
                    .fetchRemoteConfig(false);
        }

        // A missing timestamp reads as 0L, so an install that has never recorded maintenance work
        // is compared from 0.
        long lastMaintenanceTime = this.preferences.getLong("dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME", 0L);
        // 604800000 ms is 7 days (7 × 24 × 3600 × 1000). Maintenance is launched only when
        // isOlderThan returns true for that span.
        if (ErrorLogger.isOlderThan(lastMaintenanceTime, 604800000L)) {
            CoroutineScope coroutineScope = (CoroutineScope) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry()
                    .getRootScope()).get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
            // Launches TaskSuspendLambda in the app-wide coroutine scope without waiting, so the
            // constructor continues at once. The lambda receives this initializer.
            LaunchDefaults.launch$default(coroutineScope, null, null, new TaskSuspendLambda(this, null, 12), 3, null);
        }

        // The provider resolved from Koin is cast to CategorizationTracker, whose own scope is
        // used for the launch below.
        CategorizationTracker categorizationTracker = (CategorizationTracker) (CategorizationProvider) ((Scope) KoinJavaComponent.getKoin()
                .getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CategorizationProvider.class), null, null);
        // Collection runs in the tracker's scope, so its lifetime follows that scope rather than
        // this constructor.
        LaunchDefaults.launch$default(categorizationTracker.scope, null, null, new CollectSuspendLambda(categorizationTracker, null, 1), 3, null);

        NewYearStatistics newYearStatistics = (NewYearStatistics) ((Scope) KoinJavaComponent.getKoin()
                .getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(NewYearStatistics.class), null, null);
        // Registers the statistics object held by the component, not the component itself, under
        // the NEW_YEAR_STATISTICS key.
        newYearStatistics.registry.register(LauncherEvent.NEW_YEAR_STATISTICS, newYearStatistics.statistics);

        VotingNoticeController votingNoticeController = (VotingNoticeController) ((Scope) KoinJavaComponent.getKoin()
                .getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(VotingNoticeController.class), null, null);
        // Each block from here resolves a component and registers it with its own notifier,
        // registry, dispatcher or provider under one LauncherEvent key.
        votingNoticeController.notifier.register(LauncherEvent.ANYCON_VOTING_NOTICE, votingNoticeController);

        VotingResultsController votingResultsController = (VotingResultsController) ((Scope) KoinJavaComponent.getKoin()
                .getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(VotingResultsController.class), null, null);
        votingResultsController.registry.register(LauncherEvent.ANYCON_VOTING_RESULTS, votingResultsController);

        WellbeingMigrationTipTrigger gestureHandler = (WellbeingMigrationTipTrigger) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry()
                .getRootScope())
                .get(Reflection.getOrCreateKotlinClass(WellbeingMigrationTipTrigger.class), null, null);
        gestureHandler.dispatcher.register(LauncherEvent.WELLBEING_INITIATIVE_V2_MIGRATION, gestureHandler);

        DefaultLauncherReminder launcherReminder = (DefaultLauncherReminder) ((Scope) KoinJavaComponent
                .getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(DefaultLauncherReminder.class), null, null);
        launcherReminder.provider.register(LauncherEvent.CONFIRM_DEFAULT_LAUNCHER_REMINDER, launcherReminder);

        DiscoverySurveyPolicy surveyPolicy = (DiscoverySurveyPolicy) ((Scope) KoinJavaComponent.getKoin()
                .getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(DiscoverySurveyPolicy.class), null, null);
        surveyPolicy.notifier.register(LauncherEvent.DISCOVERY_CHANNEL_SURVEY, surveyPolicy);

        SurveyStepFifty surveyStep = (SurveyStepFifty) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry()
                .getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SurveyStepFifty.class), null, null);
        // The survey step is registered under the TERMS_MIGRATION key as written.
        surveyStep.dispatcher.register(LauncherEvent.TERMS_MIGRATION, surveyStep);

        InvitePromotion invitePromotion = (InvitePromotion) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry()
                .getRootScope())
                .get(Reflection.getOrCreateKotlinClass(InvitePromotion.class), null, null);
        invitePromotion.registry.register(LauncherEvent.INVITE_PROMOTION, invitePromotion);

        ((InvitePromoController) (InvitePromotionSource) ((Scope) KoinJavaComponent.getKoin()
                .getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(InvitePromotionSource.class), null, null))
                .updateInviteExperiment();

        // Resolved with KoinJavaComponent.get instead of the explicit root-scope chain; both go
        // through the same global Koin instance.
        UsageBreakerController usageBreaker = (UsageBreakerController) KoinJavaComponent.get(UsageBreakerController.class);
        usageBreaker.getNotifier().register(LauncherEvent.USAGE_BREAKER_NO_USAGE_PERMISSION, usageBreaker);
        // The wellbeing survey onboarding registers its card (WELLBEING_INITIATIVE_FIRST_SURVEY) as it is built.
        KoinJavaComponent.get(WellbeingSurveyOnboarding.class);
        // The components that registered for start-up work (the theme manager among them) do it
        // now, in the app's scope, once everything above is built.
        ((ComponentRegistry) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ComponentRegistry.class), null, null))
                .launchInitializeAll((CoroutineScope) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    /**
     * Satisfies KoinComponent by returning the global instance, the same one the constructor
     * resolves everything from.
     */
    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
