package app.launcher;

import android.content.Context;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.categorization.ActiveFilter;
import dralalio.launcher.categorization.CategorizationTracker;
import dralalio.launcher.categorization.ExtraTracker;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Reflection;

/**
 * Single entry point for many small lambdas: the int passed to the constructor picks which body
 * apply runs, so each instance behaves as exactly one of them for its whole life.
 */
public final class ActionDispatcher3 implements Function1 {
    /**
     * Fixed at construction; every call to apply on this instance takes the same switch branch, so
     * reusing an instance never changes its behavior.
     */
    public final int kind;

    public ActionDispatcher3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj to the type it expects; passing the wrong type for this kind
        // fails with a ClassCastException, which the catch below rethrows unchanged.
        try {
            switch (this.kind) {
                case 0:
                    HomeHost m = (HomeHost) obj;
                    HapticEffect haptic = m.haptic;
                    ViewGroup container = m.root.container;
                    // The conditional hands setTarget the container whether or not it is null, so
                    // a missing container clears the haptic target rather than being skipped.
                    haptic.setTarget(container == null ? null : container);
                    Metrics metrics = m.metrics;
                    // metrics.width / metrics.height is evaluated before the block is built; if
                    // both fields are ints this is integer division, for example 1080 / 2340 gives
                    // 0. The second value grows linearly with scale, for example scale 2.0 gives
                    // 2.0 / 20 + 1 = 1.1.
                    BuildersKt.launch$default(m.scope, Dispatchers.getDefault(), null, new HostBlock(m, 3, metrics.width / metrics.height, (metrics.scale / 20.0f) + 1.0f, null), 2, null);
                    return Unit.INSTANCE;
                case 1:
                    AnimationTarget target = (AnimationTarget) obj;
                    target.animate(0.25f, 2, 0);
                    return Unit.INSTANCE;
                case 2:
                    AnimationTarget target2 = (AnimationTarget) obj;
                    target2.animate(0.2f, 6, 0);
                    return Unit.INSTANCE;
                case 3:
                    AnimationTarget target3 = (AnimationTarget) obj;
                    target3.animate(0.2f, 5, 0);
                    return Unit.INSTANCE;
                case 4:
                    ((FlagHolder) obj).enabled = true;
                    return Unit.INSTANCE;
                case 5:
                    return ((Context) obj).getDrawable(R.drawable.ic_ip_act_link_diagonal);
                case 6:
                    // Inverts the flag, so the result is true while the held state is not yet
                    // finished.
                    return Boolean.valueOf(!((StateHolder) obj).state.finished);
                case 7:
                    return ItemLabels.describe((ItemRecord) obj);
                case 8:
                    DialogBuilder dialog = (DialogBuilder) obj;
                    // Marking the dialog cancelable only after the message is set means the dialog
                    // can be dismissed without a choice.
                    DialogUtils.setMessage(dialog, MessageBuilder.setTextCheck(dialog.context, R.string.pref_calendar_filter, dialog, R.string.error_no_calendars_found), 6);
                    dialog.cancelable = true;
                    return Unit.INSTANCE;
                case 9:
                    return ((ModuleRegistry) obj).services;
                case 10:
                    return ((ModuleRegistry) obj).factories;
                case 11:
                    return ((ModuleRegistry) obj).singletons;
                case 12:
                    return ((ModuleRegistry) obj).scopes;
                case 13:
                    return ((ModuleRegistry) obj).root;
                case 14:
                    return ((ClassBinding) obj).key;
                case 15:
                    return ((ClassBinding) obj).value;
                case 16:
                    SurveyController surveyController = (SurveyController) obj;
                    // Kind 17 adds ActiveFilter to the predicates of the CategorizationTracker
                    // binding; it is passed to configure rather than called here, so it runs
                    // against that binding's state.
                    ActionDispatcher3 actionDispatcher3 = new ActionDispatcher3(17);
                    FactoryBlock factoryBlock = new FactoryBlock(0);
                    // Order matters within this module: each binding is registered with
                    // surveyController before the next, and later lookups by type rely on these
                    // entries existing.
                    ActionBinding binding = KeyParts.ActionRequest(new ScreenState(Reflection.getOrCreateKotlinClass(CategorizationTracker.class), (Qualifier) null, factoryBlock, 1), surveyController);
                    BoundActions.configure(new BoundAction(surveyController, binding), actionDispatcher3);
                    SingleBlock singleBlock = new SingleBlock(6);
                    ScreenState screenState = new ScreenState(Reflection.getOrCreateKotlinClass(CategorizationStore.class), (Qualifier) null, singleBlock, 1);
                    surveyController.add(new ActionBinding(screenState, 0));
                    String str;
                    // The lowercased name is kept in str so the same text serves as the qualifier
                    // and as part of the map key below; both must match or lookups by qualifier
                    // miss.
                    Qualifier qualifier = new Qualifier(str = "UPSTREAM".toLowerCase(Locale.ROOT));
                    SingleBlock singleBlock2 = new SingleBlock(7);
                    ScreenState screenState2 = new ScreenState(Reflection.getOrCreateKotlinClass(UpstreamSource.class), qualifier, singleBlock2, 1);
                    ActionBinding actionRequest = KeyParts.ActionRequest(screenState2, surveyController);
                    KClass filterClass = Reflection.getOrCreateKotlinClass(ItemFilter.class);
                    // Adding ItemFilter to this binding's predicates lets the UpstreamSource
                    // instance also be resolved as an ItemFilter.
                    screenState2.predicates = Lists.plus((Collection) screenState2.predicates, filterClass);
                    // Key: type name, qualifier and scope name
                    String str2 = ItemLabels.fullName(filterClass) + ':' + (str == null ? "" : str) + ':' + ScopeNames.ROOT;
                    // Registers the same binding a second time under the ItemFilter key; put
                    // replaces any earlier entry with that key.
                    surveyController.actions.put(str2, actionRequest);
                    SingleBlock singleBlock3 = new SingleBlock(8);
                    ScreenState screenState3 = new ScreenState(Reflection.getOrCreateKotlinClass(DataSource.class), (Qualifier) null, singleBlock3, 1);
                    surveyController.add(new ActionBinding(screenState3, 0));
                    FactoryBlock factoryBlock2 = new FactoryBlock(2);
                    ActionBinding binding2 = KeyParts.ActionRequest(new ScreenState(Reflection.getOrCreateKotlinClass(RemoteConfigCategoryListener.class), (Qualifier) null, factoryBlock2, 1), surveyController);
                    BoundAction boundAction = new BoundAction(surveyController, binding2);
                    BoundActions.configure(boundAction, null);
                    // Exposes the RemoteConfigCategoryListener binding under NavigationGraph as
                    // well, so requests for either type resolve to it.
                    Binds.bind(boundAction, Reflection.getOrCreateKotlinClass(NavigationGraph.class));
                    // Kind 18 adds HiddenFilter to the predicates of the SyncService binding, in
                    // the same way kind 17 does for the tracker.
                    ActionDispatcher3 actionDispatcher32 = new ActionDispatcher3(18);
                    FactoryBlock factoryBlock3 = new FactoryBlock(1);
                    ScreenState screenState4 = new ScreenState(Reflection.getOrCreateKotlinClass(SyncService.class), (Qualifier) null, factoryBlock3, 1);
                    ActionBinding binding3 = KeyParts.ActionRequest(screenState4, surveyController);
                    BoundActions.configure(new BoundAction(surveyController, binding3), actionDispatcher32);
                    FactoryBlock factoryBlock4 = new FactoryBlock(3);
                    ScreenState screenState5 = new ScreenState(Reflection.getOrCreateKotlinClass(ExtraTracker.class), (Qualifier) null, factoryBlock4, 1);
                    ActionBinding binding4 = KeyParts.ActionRequest(screenState5, surveyController);
                    BoundActions.configure(new BoundAction(surveyController, binding4), null);
                    return Unit.INSTANCE;
                case 17:
                    ScreenState screenState6 = (ScreenState) obj;
                    screenState6.predicates = Lists.plus((Collection) screenState6.predicates, Reflection.getOrCreateKotlinClass(ActiveFilter.class));
                    return Unit.INSTANCE;
                case 18:
                    ScreenState screenState7 = (ScreenState) obj;
                    screenState7.predicates = Lists.plus((Collection) screenState7.predicates, Reflection.getOrCreateKotlinClass(HiddenFilter.class));
                    return Unit.INSTANCE;
                case 19:
                    LottieAnimationView view = (LottieAnimationView) obj;
                    PaletteResolver palette = new PaletteResolver(5);
                    // Slot 0 of the palette is read once and reused, so Squircle and Checkmark
                    // always share one color.
                    int darkTheme = palette.resolve(view.getContext(), 0).darkTheme;
                    ObjectUtils.setLottieColor(view, "Squircle", darkTheme);
                    ObjectUtils.setLottieColor(view, "Pen", palette.resolve(view.getContext(), 4).darkTheme);
                    ObjectUtils.setLottieColor(view, "Hexagon", palette.resolve(view.getContext(), 1).darkTheme);
                    ObjectUtils.setLottieColor(view, "Circle", palette.resolve(view.getContext(), 2).darkTheme);
                    ObjectUtils.setLottieColor(view, "ZigZag", palette.resolve(view.getContext(), 3).darkTheme);
                    // The pen background takes the theme's background attribute instead of a
                    // palette slot, so it follows the current theme.
                    ObjectUtils.setLottieColor(view, "PenBackground", ThemeUtils.getSafeColor(view.getContext(), R.attr.backgroundColor, null, 6));
                    ObjectUtils.setLottieColor(view, "Checkmark", darkTheme);
                    return Unit.INSTANCE;
                case 20:
                    LottieAnimationView view2 = (LottieAnimationView) obj;
                    PaletteResolver palette2 = new PaletteResolver(5);
                    ObjectUtils.setLottieColor(view2, "NiagaraPro", palette2.resolve(view2.getContext(), 1).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle1", palette2.resolve(view2.getContext(), 4).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle2", palette2.resolve(view2.getContext(), 1).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle3", palette2.resolve(view2.getContext(), 2).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle4", palette2.resolve(view2.getContext(), 3).darkTheme);
                    // CircleForeground and Circle4 both use palette slot 3 and so always match.
                    ObjectUtils.setLottieColor(view2, "CircleForeground", palette2.resolve(view2.getContext(), 3).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Line", palette2.resolve(view2.getContext(), 4).darkTheme);
                    return Unit.INSTANCE;
                case 21:
                    LottieAnimationView view3 = (LottieAnimationView) obj;
                    // This palette is built with 3 where the two cases above use 5, so it may
                    // offer a different set of slots; only slots 0 and 1 are read here.
                    PaletteResolver palette3 = new PaletteResolver(3);
                    int safeColor = ThemeUtils.getSafeColor(view3.getContext(), R.attr.backgroundColorSecondary, null, 6);
                    int darkTheme2 = palette3.resolve(view3.getContext(), 0).darkTheme;
                    int darkTheme3 = palette3.resolve(view3.getContext(), 1).darkTheme;
                    ObjectUtils.setLottieColor(view3, "W2IconDark", darkTheme2);
                    // The second W2IconDark call sets the same layer to the same color again, so
                    // removing it changes nothing visible.
                    ObjectUtils.setLottieColor(view3, "W2IconDark", darkTheme2);
                    ObjectUtils.setLottieColor(view3, "W2LineFgDark", darkTheme2);
                    ObjectUtils.setLottieColor(view3, "W2LineFgLight", darkTheme3);
                    ObjectUtils.setLottieColor(view3, "W2Bg", darkTheme2);
                    ObjectUtils.setLottieColor(view3, "W2Bg2", safeColor);
                    ObjectUtils.setLottieColor(view3, "W1Icon", darkTheme2);
                    ObjectUtils.setLottieColor(view3, "W1LineDark", darkTheme2);
                    ObjectUtils.setLottieColor(view3, "W1LineLight", darkTheme3);
                    ObjectUtils.setLottieColor(view3, "W1Bg", safeColor);
                    ObjectUtils.setLottieColor(view3, "W2IconLight", darkTheme3);
                    ObjectUtils.setLottieColor(view3, "W2Line", darkTheme3);
                    return Unit.INSTANCE;
                case 22:
                    DialogBuilder dialog2 = (DialogBuilder) obj;
                    Context context = dialog2.context;
                    DialogUtils.setMessage(dialog2, MessageBuilder.setTextCheck(context, R.string.keep_new_default_launcher_dialog_title_v2, dialog2, R.string.keep_new_default_launcher_dialog_message_v2), 6);
                    // The two launcher dialogs differ only in their strings and positive button
                    // text; they share the same icon and the same switch back action.
                    DialogUtils.showError(dialog2, R.drawable.ic_ip_act_home, 2);
                    DialogUtils.setTitleAndOptions(dialog2, context.getText(R.string.button_keep), null, false, false, null, 62);
                    DialogUtils.showPrimary(dialog2, context.getText(R.string.button_switch_back), null, 6);
                    return Unit.INSTANCE;
                case 23:
                    DialogBuilder dialog3 = (DialogBuilder) obj;
                    Context context2 = dialog3.context;
                    DialogUtils.setMessage(dialog3, MessageBuilder.setTextCheck(context2, R.string.keep_new_default_launcher_dialog_title, dialog3, R.string.keep_new_default_launcher_dialog_message), 6);
                    DialogUtils.showError(dialog3, R.drawable.ic_ip_act_home, 2);
                    DialogUtils.setTitleAndOptions(dialog3, context2.getText(R.string.button_yes), null, false, false, null, 62);
                    DialogUtils.showPrimary(dialog3, context2.getText(R.string.button_switch_back), null, 6);
                    return Unit.INSTANCE;
                case 24:
                    Base base = (Base) obj;
                    // Returns null instead of throwing when the value is not a Subtype, so callers
                    // can use this as a safe cast that filters values out.
                    if (base instanceof Subtype) {
                        return (Subtype) base;
                    }
                    return null;
                case 25:
                    AnimationTarget target4 = (AnimationTarget) obj;
                    target4.animate(0.2f, 3, 0);
                    // The two animate calls run one after the other with the same second argument,
                    // each with its own first value.
                    target4.animate(0.13f, 3, 0);
                    return Unit.INSTANCE;
                case 26:
                    SurveyController surveyController2 = (SurveyController) obj;
                    FactoryBlock factoryBlock5 = new FactoryBlock(4);
                    // Each binding in this module gets its own FactoryBlock index, from 4 to 11;
                    // the index decides what the block produces, so reordering these lines does
                    // not change what gets built.
                    ScreenState screenState8 = new ScreenState(Reflection.getOrCreateKotlinClass(CardBuilder.class), (Qualifier) null, factoryBlock5, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState8, surveyController2)), null);
                    FactoryBlock factoryBlock6 = new FactoryBlock(5);
                    ScreenState screenState9 = new ScreenState(Reflection.getOrCreateKotlinClass(Analytics.class), (Qualifier) null, factoryBlock6, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState9, surveyController2)), null);
                    FactoryBlock factoryBlock7 = new FactoryBlock(6);
                    ScreenState screenState10 = new ScreenState(Reflection.getOrCreateKotlinClass(Storage.class), (Qualifier) null, factoryBlock7, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState10, surveyController2)), null);
                    FactoryBlock factoryBlock8 = new FactoryBlock(7);
                    ScreenState screenState11 = new ScreenState(Reflection.getOrCreateKotlinClass(ItemFactory.class), (Qualifier) null, factoryBlock8, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState11, surveyController2)), null);
                    FactoryBlock factoryBlock9 = new FactoryBlock(8);
                    ScreenState screenState12 = new ScreenState(Reflection.getOrCreateKotlinClass(ComponentBundle.class), (Qualifier) null, factoryBlock9, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState12, surveyController2)), null);
                    FactoryBlock factoryBlock10 = new FactoryBlock(9);
                    ScreenState screenState13 = new ScreenState(Reflection.getOrCreateKotlinClass(Prefs.class), (Qualifier) null, factoryBlock10, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState13, surveyController2)), null);
                    FactoryBlock factoryBlock11 = new FactoryBlock(10);
                    ScreenState screenState14 = new ScreenState(Reflection.getOrCreateKotlinClass(Crash.class), (Qualifier) null, factoryBlock11, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState14, surveyController2)), null);
                    FactoryBlock factoryBlock12 = new FactoryBlock(11);
                    ScreenState screenState15 = new ScreenState(Reflection.getOrCreateKotlinClass(TokenFetcher.class), (Qualifier) null, factoryBlock12, 1);
                    BoundActions.configure(new BoundAction(surveyController2, KeyParts.ActionRequest(screenState15, surveyController2)), null);
                    return Unit.INSTANCE;
                case 27:
                    // The first half matches custom icons on apps whose flags have neither bit
                    // 0x100 nor 0x200 set (768 = 0x300); the second half matches icons on
                    // shortcuts with bit 0x2 set. Both halves require bit 0x1 on the icon row.
                    // UNION drops duplicate id and type pairs.
                    String sql = "\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ";
                    DbStatement statement = ((StatementProvider) obj).prepare(sql);
                    try {
                        ArrayList list = new ArrayList();
                        // When no rows match, this returns an empty list rather than null.
                        while (statement.step()) {
                            long id = statement.getLong(0);
                            // Both columns are read as long and narrowed to int; values outside
                            // the int range would wrap around without any error.
                            list.add(new ItemKey((int) id, (int) statement.getLong(1)));
                        }
                        return list;
                    } finally {
                        // The finally block closes the statement on every path, including the
                        // return from inside the loop block and any failure while stepping.
                        statement.close();
                    }
                case 28:
                    Collection items = ((CollectionHolder) obj).items;
                    return new CollectionWrapper(1, items);
                default:
                    // Any kind not listed above, including negative numbers, lands here; a wrong
                    // kind therefore registers this whole module instead of failing.
                    SurveyController surveyController3 = (SurveyController) obj;
                    SingleBlock singleBlock4 = new SingleBlock(20);
                    // The SingleBlock indices here are not in sequence (20, 26, 27, 28, then 14
                    // upward); each index is tied to its type, so keep the pairs together if you
                    // reorder lines.
                    ScreenState screenState16 = new ScreenState(Reflection.getOrCreateKotlinClass(BreakerDispatchers.class), (Qualifier) null, singleBlock4, 1);
                    surveyController3.add(new ActionBinding(screenState16, 0));
                    SingleBlock singleBlock5 = new SingleBlock(26);
                    ScreenState screenState17 = new ScreenState(Reflection.getOrCreateKotlinClass(ActivityRepository.class), (Qualifier) null, singleBlock5, 1);
                    surveyController3.add(new ActionBinding(screenState17, 0));
                    SingleBlock singleBlock6 = new SingleBlock(27);
                    ScreenState screenState18 = new ScreenState(Reflection.getOrCreateKotlinClass(IconRepository.class), (Qualifier) null, singleBlock6, 1);
                    surveyController3.add(new ActionBinding(screenState18, 0));
                    SingleBlock singleBlock7 = new SingleBlock(28);
                    ScreenState screenState19 = new ScreenState(Reflection.getOrCreateKotlinClass(WidgetRepo.class), (Qualifier) null, singleBlock7, 1);
                    surveyController3.add(new ActionBinding(screenState19, 0));
                    SingleBlock singleBlock8 = new SingleBlock(14);
                    ScreenState screenState20 = new ScreenState(Reflection.getOrCreateKotlinClass(NotificationDao.class), (Qualifier) null, singleBlock8, 1);
                    surveyController3.add(new ActionBinding(screenState20, 0));
                    SingleBlock singleBlock9 = new SingleBlock(15);
                    ScreenState screenState21 = new ScreenState(Reflection.getOrCreateKotlinClass(RangeSplitter.class), (Qualifier) null, singleBlock9, 1);
                    surveyController3.add(new ActionBinding(screenState21, 0));
                    SingleBlock singleBlock10 = new SingleBlock(16);
                    ScreenState screenState22 = new ScreenState(Reflection.getOrCreateKotlinClass(Cache.class), (Qualifier) null, singleBlock10, 1);
                    surveyController3.add(new ActionBinding(screenState22, 0));
                    SingleBlock singleBlock11 = new SingleBlock(17);
                    ScreenState screenState23 = new ScreenState(Reflection.getOrCreateKotlinClass(IconDatabase.class), (Qualifier) null, singleBlock11, 1);
                    surveyController3.add(new ActionBinding(screenState23, 0));
                    SingleBlock singleBlock12 = new SingleBlock(18);
                    ScreenState screenState24 = new ScreenState(Reflection.getOrCreateKotlinClass(CoroutineDispatchers.class), (Qualifier) null, singleBlock12, 1);
                    surveyController3.add(new ActionBinding(screenState24, 0));
                    SingleBlock singleBlock13 = new SingleBlock(19);
                    ScreenState screenState25 = new ScreenState(Reflection.getOrCreateKotlinClass(Wallpaper.class), (Qualifier) null, singleBlock13, 1);
                    surveyController3.add(new ActionBinding(screenState25, 0));
                    SingleBlock singleBlock14 = new SingleBlock(21);
                    ScreenState screenState26 = new ScreenState(Reflection.getOrCreateKotlinClass(ApiClient.class), (Qualifier) null, singleBlock14, 1);
                    surveyController3.add(new ActionBinding(screenState26, 0));
                    SingleBlock singleBlock15 = new SingleBlock(22);
                    ScreenState screenState27 = new ScreenState(Reflection.getOrCreateKotlinClass(Preferences.class), (Qualifier) null, singleBlock15, 1);
                    surveyController3.add(new ActionBinding(screenState27, 0));
                    SingleBlock singleBlock16 = new SingleBlock(23);
                    ScreenState screenState28 = new ScreenState(Reflection.getOrCreateKotlinClass(FontSettingsStore.class), (Qualifier) null, singleBlock16, 1);
                    surveyController3.add(new ActionBinding(screenState28, 0));
                    SingleBlock singleBlock17 = new SingleBlock(24);
                    ScreenState screenState29 = new ScreenState(Reflection.getOrCreateKotlinClass(ThemeResolver.class), (Qualifier) null, singleBlock17, 1);
                    surveyController3.add(new ActionBinding(screenState29, 0));
                    SingleBlock singleBlock18 = new SingleBlock(25);
                    ScreenState screenState30 = new ScreenState(Reflection.getOrCreateKotlinClass(CachedConfig.class), (Qualifier) null, singleBlock18, 1);
                    surveyController3.add(new ActionBinding(screenState30, 0));
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the statement and other calls pass out of apply unwrapped
            // even though apply declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
