/*
 * Lets one Function2 class act as many two-argument lambdas by switching on an integer fixed at
 * construction. Some branches are Koin definition bodies: they take a Scope and a
 * ParametersHolder, resolve dependencies from that scope with get, and return a newly built
 * object. Other branches are click callbacks: they take a dialog object and a View, fetch a
 * service from Koin's global root scope, call one method on it, and return Unit.INSTANCE. invoke
 * reads no field except the immutable index, so an instance can be called any number of times, and
 * each call's effect depends only on what Koin hands back at that moment.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.java.KoinJavaComponent;

/**
 * One Function2 class serves many separate lambdas. caseIndex picks which body invoke runs.
 * Indexes 0, 2, 25 and 26 (the private space settings and the home-widget settings StartModule builds) build Koin definitions from a Scope. Indexes 3–10, 20 and 21 are dialog or button
 * click handlers. The default (any index above 28) builds the CoroutineScopeHolder StartModule defines.
 * The indexes no caller builds are in ComponentFactoryOrphans; 1, which only the
 * app's Koin module builds, is CalculatorScreenFactory.
 */
public final class ComponentFactory implements Function2 {
    /**
     * Set once by the constructor and never changed afterwards. invoke switches on it, and any
     * value without its own case falls through to the default branch, which builds a
     * CoroutineScopeHolder.
     */
    public final int caseIndex;

    /**
     * Any int is accepted without a check. An index with no matching case is not rejected; it
     * quietly selects the default branch when invoke runs.
     */
    public ComponentFactory(int index) {
        this.caseIndex = index;
    }

    /**
     * The Object parameters come from the erased Function2 interface, and each branch casts them
     * to the types it expects. A caller passing the wrong pair only finds out through a
     * ClassCastException at the cast when invoke runs, never at construction.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0: {
                // Every get below uses a null qualifier and null parameters. Each call therefore
                // picks the unqualified definition for that type and throws at runtime if the
                // scope has none.
                Scope $this$single = (Scope) p0;
                ParametersHolder it = (ParametersHolder) p1;
                // Every dependency is still resolved although EmptyState takes none of them.
                Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                SharedPreferences preferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                TimeSettings timeSettings = (TimeSettings) $this$single.get(Reflection.getOrCreateKotlinClass(TimeSettings.class), null, null);
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$single.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null);
                ScaleSpec scaleSpec = (ScaleSpec) $this$single.get(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);
                LogAction logAction = (LogAction) $this$single.get(Reflection.getOrCreateKotlinClass(LogAction.class), null, null);
                ActionConstants actionConstants = (ActionConstants) $this$single.get(Reflection.getOrCreateKotlinClass(ActionConstants.class), null, null);
                ColorSettings activityProvider = (ColorSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                IconCache iconCache = (IconCache) $this$single.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null);
                WallpaperSource wallpaperSource = (WallpaperSource) $this$single.get(Reflection.getOrCreateKotlinClass(WallpaperSource.class), null, null);
                MarkerInterface2 markerInterface2 = (MarkerInterface2) $this$single.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null);
                BreakerHost breakerHost = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                ClockSettings clockSettings = (ClockSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ClockSettings.class), null, null);
                ItemFactory itemFactory = (ItemFactory) $this$single.get(Reflection.getOrCreateKotlinClass(ItemFactory.class), null, null);
                ProOfferSource statusMonitor = (ProOfferSource) $this$single.get(Reflection.getOrCreateKotlinClass(ProOfferSource.class), null, null);
                SurveyStepThirtyEight surveyStepThirtyEight = (SurveyStepThirtyEight) $this$single.get(Reflection.getOrCreateKotlinClass(SurveyStepThirtyEight.class), null, null);
                CoroutineScope coroutineScope = (CoroutineScope) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                Marker6 marker6 = (Marker6) $this$single.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null);
                WidgetSettings widgetSettings = (WidgetSettings) $this$single.get(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, null);
                // The get calls above run before this line, so a missing definition for any of
                // those types makes this branch throw instead of reaching the return.
                return new EmptyState();
            }
            case 2:
                Scope $this$factory2 = (Scope) p0;
                ParametersHolder it3 = (ParametersHolder) p1;
                // Only Exception is caught here. An Error raised while resolving Context or while
                // constructing the engine still propagates to Koin.
                try {
                    return new CalculatorEngine((Context) $this$factory2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                } catch (Exception e) {
                    // The failure is logged before the fallback is returned. The definition then
                    // yields a FallbackCalculator rather than passing the exception to whoever
                    // requested the engine.
                    ErrorLogger.log(e, "Failed to initialize calculator");
                    return new FallbackCalculator();
                }
            case 3:
                AlertDialogHandle dlg = (AlertDialogHandle) p0;
                View view = (View) p1;
                ((CacheController) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CacheController.class), null, null)).clear();
                return Unit.INSTANCE;
            case 4:
                AlertDialogHandle dlg2 = (AlertDialogHandle) p0;
                View view2 = (View) p1;
                ((ScreenNavigator) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null)).popScreen(false);
                return Unit.INSTANCE;
            case 5:
                AlertDialogHandle dlg3 = (AlertDialogHandle) p0;
                View view3 = (View) p1;
                ((WeatherLocationRepository) ((SurveyAnswerSetterFive) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterFive.class), null, null))).requestRefresh();
                return Unit.INSTANCE;
            case 6:
                AlertDialogHandle dlg4 = (AlertDialogHandle) p0;
                View view4 = (View) p1;
                // The step object is resolved from the root scope at click time, so each click
                // works on whatever instance Koin returns then.
                SurveyStepTwentyFive surveyStepTwentyFive = (SurveyStepTwentyFive) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SurveyStepTwentyFive.class), null, null);
                BreakerHost breakerHost = surveyStepTwentyFive.breakerHost;
                // The callback is built from the same step object, with index 3, and is then
                // registered on that object's own breakerHost. Host and callback therefore always
                // belong to one step instance, and the host must be an AppCompatHost for the cast
                // below to succeed.
                PostedAction stepCallback = new PostedAction(surveyStepTwentyFive, 3);
                ((AppCompatHost) breakerHost).addCallback(stepCallback);
                return Unit.INSTANCE;
            case 7:
                AlertDialogHandle dlg5 = (AlertDialogHandle) p0;
                View view5 = (View) p1;
                // rootScreen is read from the navigator resolved at click time, so the screen held
                // by the navigator at that moment is the one whose tutorial manager is called.
                HomeScreen homeScreen = ((ScreenNavigator) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null)).rootScreen;
                if (homeScreen == null) {
                    homeScreen = null;
                }
                homeScreen.tutorialManager.setEnabledAsync(false);
                return Unit.INSTANCE;
            case 8:
                AlertDialogHandle dlg6 = (AlertDialogHandle) p0;
                View view6 = (View) p1;
                ((PurchaseScope) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PurchaseScope.class), null, null)).attachNavigator((ScreenNavigator) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
                return Unit.INSTANCE;
            case 9:
                AlertDialogHandle dlg7 = (AlertDialogHandle) p0;
                View view7 = (View) p1;
                SignInHolder signInSource = (SignInHolder) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SignInHolder.class), null, null);
                // findEntry receives the holder's breakerHost together with an AccountDialogAction
                // built from the same holder and index 0, so the action and the host both refer to
                // one holder.
                CoreUtils.findEntry(signInSource.breakerHost, new AccountDialogAction(signInSource, 0));
                return Unit.INSTANCE;
            case 10:
                AlertDialogHandle dlg8 = (AlertDialogHandle) p0;
                View view8 = (View) p1;
                ((ShortcutPresenter) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ShortcutPresenter.class), null, null)).start();
                return Unit.INSTANCE;
            case 20:
                DialogBuilder dialogParam4 = (DialogBuilder) p0;
                View buttonParam4 = (View) p1;
                // Opens a fixed help page using the dialog's context. The clicked View is not read
                // in this branch.
                ByteArrayFormatter.openUrl(dialogParam4.context, "https://help.homescreen.example/article/102-launcher-not-staying-as-default");
                return Unit.INSTANCE;
            case 25:
                // Java evaluates the constructor arguments left to right, so the lookups below
                // happen in the listed order. The first missing definition in that order is the
                // one that makes the definition fail.
                Scope $this$module = (Scope) p0;
                ParametersHolder it5 = (ParametersHolder) p1;
                // Cases 10 and 11 of ScopeFunction are wrapped lazily, so they are resolved only when
                // the settings first read them, not at construction.
                return new PrivateSpaceSettings((Context) $this$module.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CoroutineScope) $this$module.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (SharedPreferences) $this$module.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (BreakerHost) $this$module.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ProfileAppsPresenter) $this$module.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null), (ResourceLoader) $this$module.get(Reflection.getOrCreateKotlinClass(ResourceLoader.class), null, null), (GestureAction) $this$module.get(Reflection.getOrCreateKotlinClass(GestureAction.class), null, null), (ProOfferSource) $this$module.get(Reflection.getOrCreateKotlinClass(ProOfferSource.class), null, null), (ActionConstants) $this$module.get(Reflection.getOrCreateKotlinClass(ActionConstants.class), null, null), (ErrorHandlerHost) $this$module.get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null), (IntegrationStateProvider) $this$module.get(Reflection.getOrCreateKotlinClass(IntegrationStateProvider.class), null, null), new LazyValue2(new ScopeFunction($this$module, 10)), (Marker6) $this$module.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (IconLoader3) $this$module.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (UiState) $this$module.get(Reflection.getOrCreateKotlinClass(UiState.class), null, null), (ReminderFlow) $this$module.get(Reflection.getOrCreateKotlinClass(ReminderFlow.class), null, null), (ChangeListener) $this$module.get(Reflection.getOrCreateKotlinClass(ChangeListener.class), null, null), (StateBroadcaster) $this$module.get(Reflection.getOrCreateKotlinClass(StateBroadcaster.class), null, null), (ListenerBroadcaster) $this$module.get(Reflection.getOrCreateKotlinClass(ListenerBroadcaster.class), null, null), (PermissionHolder2) $this$module.get(Reflection.getOrCreateKotlinClass(PermissionHolder2.class), null, null), (SurveyStepNineteen) $this$module.get(Reflection.getOrCreateKotlinClass(SurveyStepNineteen.class), null, null), new LazyValue2(new ScopeFunction($this$module, 11)), (BreakerStatus) $this$module.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null));
            case 26: {
                Scope $this$viewModel = (Scope) p0;
                ParametersHolder it6 = (ParametersHolder) p1;
                // Dependencies are pulled into locals in this order, so a missing definition fails
                // at the first get that needs it. The locals are then passed positionally and must
                // stay aligned with SurveyStepTwentyOne's parameter list.
                ScreenNavigator screenNavigator = (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null);
                CoroutineScope coroutineScope = (CoroutineScope) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                SharedPreferences preferences = (SharedPreferences) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null);
                BreakerHost breakerHost2 = (BreakerHost) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                ColorSettings proStatus = (ColorSettings) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                BreakerStatus breakerStatus = (BreakerStatus) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null);
                SurveyAnswerSetterFive surveyAnswerSetterFive = (SurveyAnswerSetterFive) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterFive.class), null, null);
                ForecastSource forecastSource = (ForecastSource) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ForecastSource.class), null, null);
                DeviceStateProvider deviceStateProvider = (DeviceStateProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null);
                ShortcutPresenter shortcutPresenter = (ShortcutPresenter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ShortcutPresenter.class), null, null);
                CacheController cacheController = (CacheController) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CacheController.class), null, null);
                AnswerMapper answerMapper = (AnswerMapper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AnswerMapper.class), null, null);
                TimeFormatter timeFormatter = (TimeFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null);
                // Resolved but not handed to the constructor.
                SurveyStepTwentyFour surveyStepTwentyFour = (SurveyStepTwentyFour) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SurveyStepTwentyFour.class), null, null);
                IconPackCallback iconPackCallback = (IconPackCallback) $this$viewModel.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null);
                ActivityHost activityHost = (ActivityHost) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null);
                WidgetAdder widgetAdder = (WidgetAdder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(WidgetAdder.class), null, null);
                ContentFactory contentFactory = (ContentFactory) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ContentFactory.class), null, null);
                PermissionHolder2 permissionHolder2 = (PermissionHolder2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PermissionHolder2.class), null, null);
                ContentLoader contentLoader = (ContentLoader) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ContentLoader.class), null, null);
                Marker6 marker6 = (Marker6) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null);
                SupportMailer supportMailer = (SupportMailer) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SupportMailer.class), null, null);
                // Twenty-two values are passed positionally. Adding or removing a constructor
                // parameter means changing both this call and the matching get above.
                return new SurveyStepTwentyOne(screenNavigator, coroutineScope, preferences, eventDaoProvider, breakerHost2, proStatus, breakerStatus, surveyAnswerSetterFive, forecastSource, deviceStateProvider, shortcutPresenter, cacheController, answerMapper, timeFormatter, iconPackCallback, activityHost, widgetAdder, contentFactory, permissionHolder2, contentLoader, marker6, supportMailer);
            }
            case 21:
                DialogBuilder prefScreen = (DialogBuilder) p0;
                View layoutView = (View) p1;
                // Only the layout View is used; it goes to SurveyStepTwentyOne's static bind. The
                // DialogBuilder argument is ignored, so this handler depends solely on the
                // inflated layout.
                SurveyStepTwentyOne.bind(layoutView);
                return Unit.INSTANCE;
            default:
                // Reached by every index without its own case, not only large ones. For example,
                // 1, 11, 22 or 27 also build a CoroutineScopeHolder if invoked, as do negative
                // values.
                Scope $this$single3 = (Scope) p0;
                ParametersHolder it9 = (ParametersHolder) p1;
                // ScopeFunction case 12 is deferred behind LazyValue2; the remaining arguments
                // resolve eagerly and in the order listed.
                return new CoroutineScopeHolder(new LazyValue2(new ScopeFunction($this$single3, 12)), (SurveyStepTwentyNine) $this$single3.get(Reflection.getOrCreateKotlinClass(SurveyStepTwentyNine.class), null, null), (BadgeCounter) $this$single3.get(Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null), (SettingsStore) $this$single3.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (AppAction) $this$single3.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null), (BackupAction) $this$single3.get(Reflection.getOrCreateKotlinClass(BackupAction.class), null, null), (SignOutAction) $this$single3.get(Reflection.getOrCreateKotlinClass(SignOutAction.class), null, null), (BreakerHost) $this$single3.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ColorSettings) $this$single3.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerStatus) $this$single3.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), (ServiceBundle) $this$single3.get(Reflection.getOrCreateKotlinClass(ServiceBundle.class), null, null), (CoroutineScope) $this$single3.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (SessionState) $this$single3.get(Reflection.getOrCreateKotlinClass(SessionState.class), null, null), (PackContext) $this$single3.get(Reflection.getOrCreateKotlinClass(PackContext.class), null, null));
        }
    }

    /**
     * The second argument is accepted but not stored. Two instances with the same index behave
     * identically whatever extra value was passed, and only caseIndex decides what invoke does.
     */
    public ComponentFactory(int index, Object extra) {
        this.caseIndex = index;
    }
}
