/*
 * A Function1 that keeps only a kind and, on invoke, runs the case for that kind against its
 * single argument. Cases start animation presets, fill a calendar-error dialog, read fields of
 * ModuleRegistry and ClassBinding, register singletons in a Koin Module, color named layers of
 * Lottie animations, narrow a value to Subtype, run a custom-icon query on an open connection, or
 * wrap a collection. Kinds 6, 22, 23, 25, 26, negative values and values above 28 have no case and
 * throw IllegalArgumentException. Every throwable leaves unchanged through sneakyThrow.
 */
package app.launcher;

import kotlin.jvm.internal.Ref;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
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
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.ext.KClassExtKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The cases of the shrinker-merged ActionDispatcher3 that no caller in the code constructs (its
 * callers build kinds 6, 25 and 29; kind 26, which SecondaryModule builds for ModuleRegistry, is SecondaryModuleBlock; kind 28 is built only by LauncherCoroutineOrphans; kind 16, with 17 and 18 inside it, is built only by
 * PoolConstants, whose module nothing reads); obj must be of the type the chosen case casts it to.
 */
public final class ActionDispatcher3Orphans implements Function1 {
    /**
     * Selects the case in invoke; the instance holds no other state, so one instance per kind can
     * be shared.
     */
    public final int kind;

    public ActionDispatcher3Orphans(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Points the haptic effect at the root container, then launches a HostBlock on
                    // the default dispatcher with the width-to-height ratio and a scale factor of
                    // scale / 20 + 1; for example, scale 10 gives 1.5.
                    HomeHost m = (HomeHost) obj;
                    HapticEffect haptic = m.haptic;
                    ViewGroup container = m.root.container;
                    haptic.setTarget(container == null ? null : container);
                    Metrics metrics = m.metrics;
                    LaunchDefaults.launch$default(m.scope, Dispatchers.getDefault(), null, new HostBlock(m, 3, metrics.width / metrics.height, (metrics.scale / 20.0f) + 1.0f, null), 2, null);
                    return Unit.INSTANCE;
                case 1:
                    // Cases 1 to 3 differ only in the three values passed to animate.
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
                // Sets the given flag to true so the caller can see that this callback ran.
                case 4:
                    ((Ref.BooleanRef) obj).element = true;
                    return Unit.INSTANCE;
                case 5:
                    return ((Context) obj).getDrawable(R.drawable.ic_ip_act_link_diagonal);
                case 7:
                    return ItemLabels.describe((ItemRecord) obj);
                case 8:
                    // Shows the no-calendars-found message for the calendar filter preference and
                    // lets the dialog be cancelled.
                    DialogBuilder dialog = (DialogBuilder) obj;
                    DialogUtils.setMessage(dialog, MessageBuilder.setTextCheck(dialog.context, R.string.pref_calendar_filter, dialog, R.string.error_no_calendars_found), 6);
                    dialog.cancelable = true;
                    return Unit.INSTANCE;
                // Cases 9 to 15 each return one field of the ModuleRegistry or ClassBinding passed
                // in, with no other work.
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
                // Registers singletons in the given module: CategorizationTracker and SyncService
                // with options from ActionDispatcher3 kinds 17 and 18, CategorizationStore and
                // DataSource indexed by type, UpstreamSource under a qualifier and also bound as
                // ItemFilter, RemoteConfigCategoryListener also bound to NavigationGraph, and
                // ExtraTracker.
                case 16:
                    Module surveyController = (Module) obj;
                    ActionDispatcher3 actionDispatcher3 = new ActionDispatcher3(17);
                    FactoryBlock factoryBlock = new FactoryBlock(0);
                    SingleInstanceFactory binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategorizationTracker.class), (Qualifier) null, factoryBlock, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding), actionDispatcher3);
                    SingleBlock singleBlock = new SingleBlock(6);
                    BeanDefinition screenState = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategorizationStore.class), (Qualifier) null, singleBlock, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState));
                    String str;
                    // Lowercasing with Locale.ROOT keeps the qualifier "upstream" the same
                    // whatever the device locale; str is kept for the mapping key below.
                    Qualifier qualifier = new StringQualifier(str = "UPSTREAM".toLowerCase(Locale.ROOT));
                    SingleBlock singleBlock2 = new SingleBlock(7);
                    BeanDefinition screenState2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpstreamSource.class), qualifier, singleBlock2, Kind.Singleton, CollectionsKt.emptyList());
                    SingleInstanceFactory actionRequest = AppUtils.buildWith(screenState2, surveyController);
                    KClass filterClass = Reflection.getOrCreateKotlinClass(ItemFilter.class);
                    // Adding ItemFilter to the secondary types and storing a mapping by hand lets
                    // a lookup of ItemFilter with the same qualifier reach the UpstreamSource
                    // factory.
                    screenState2.setSecondaryTypes(Lists.plus((Collection) screenState2.getSecondaryTypes(), filterClass));
                    // Key: type name, qualifier and scope name
                    String str2 = KClassExtKt.getFullName(filterClass) + ':' + (str == null ? "" : str) + ':' + ScopeRegistry.Companion.getRootScopeQualifier();
                    // The key has the form "<ItemFilter full name>:upstream:<root scope
                    // qualifier>"; str is never null here, so the empty fallback is not used, and
                    // put replaces any earlier factory under the same key.
                    surveyController.getMappings().put(str2, actionRequest);
                    SingleBlock singleBlock3 = new SingleBlock(8);
                    BeanDefinition screenState3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DataSource.class), (Qualifier) null, singleBlock3, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState3));
                    FactoryBlock factoryBlock2 = new FactoryBlock(2);
                    SingleInstanceFactory binding2 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteConfigCategoryListener.class), (Qualifier) null, factoryBlock2, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    KoinDefinition boundAction = new KoinDefinition(surveyController, binding2);
                    OptionDSLKt.onOptions(boundAction, null);
                    // Binding adds NavigationGraph as a further type of the
                    // RemoteConfigCategoryListener definition, so either type resolves to it.
                    DefinitionBindingKt.bind(boundAction, Reflection.getOrCreateKotlinClass(NavigationGraph.class));
                    ActionDispatcher3 actionDispatcher32 = new ActionDispatcher3(18);
                    FactoryBlock factoryBlock3 = new FactoryBlock(1);
                    BeanDefinition screenState4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncService.class), (Qualifier) null, factoryBlock3, Kind.Singleton, CollectionsKt.emptyList());
                    SingleInstanceFactory binding3 = AppUtils.buildWith(screenState4, surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding3), actionDispatcher32);
                    FactoryBlock factoryBlock4 = new FactoryBlock(3);
                    BeanDefinition screenState5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExtraTracker.class), (Qualifier) null, factoryBlock4, Kind.Singleton, CollectionsKt.emptyList());
                    SingleInstanceFactory binding4 = AppUtils.buildWith(screenState5, surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding4), null);
                    return Unit.INSTANCE;
                // Cases 17 and 18 append ActiveFilter or HiddenFilter to the secondary types of
                // the given definition, so it can also be resolved by that type.
                case 17:
                    BeanDefinition screenState6 = (BeanDefinition) obj;
                    screenState6.setSecondaryTypes(Lists.plus((Collection) screenState6.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ActiveFilter.class)));
                    return Unit.INSTANCE;
                case 18:
                    BeanDefinition screenState7 = (BeanDefinition) obj;
                    screenState7.setSecondaryTypes(Lists.plus((Collection) screenState7.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(HiddenFilter.class)));
                    return Unit.INSTANCE;
                case 19:
                    // Colors named layers of the animation: Squircle and Checkmark share the color
                    // at palette index 0, the layers at indices 1 to 4 each get their own, and
                    // PenBackground takes the theme background color.
                    LottieAnimationView view = (LottieAnimationView) obj;
                    PaletteResolver palette = new PaletteResolver(5);
                    int darkTheme = palette.resolve(view.getContext(), 0).darkTheme;
                    ObjectUtils.setLottieColor(view, "Squircle", darkTheme);
                    ObjectUtils.setLottieColor(view, "Pen", palette.resolve(view.getContext(), 4).darkTheme);
                    ObjectUtils.setLottieColor(view, "Hexagon", palette.resolve(view.getContext(), 1).darkTheme);
                    ObjectUtils.setLottieColor(view, "Circle", palette.resolve(view.getContext(), 2).darkTheme);
                    ObjectUtils.setLottieColor(view, "ZigZag", palette.resolve(view.getContext(), 3).darkTheme);
                    ObjectUtils.setLottieColor(view, "PenBackground", ThemeAttrs.resolveColor(view.getContext(), R.attr.backgroundColor, null, 6));
                    ObjectUtils.setLottieColor(view, "Checkmark", darkTheme);
                    return Unit.INSTANCE;
                case 20:
                    // Same scheme with PaletteResolver(5); some layers share an index, for example
                    // the two at index 3 and the two at index 4 get the same color.
                    LottieAnimationView view2 = (LottieAnimationView) obj;
                    PaletteResolver palette2 = new PaletteResolver(5);
                    ObjectUtils.setLottieColor(view2, "NiagaraPro", palette2.resolve(view2.getContext(), 1).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle1", palette2.resolve(view2.getContext(), 4).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle2", palette2.resolve(view2.getContext(), 1).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle3", palette2.resolve(view2.getContext(), 2).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Circle4", palette2.resolve(view2.getContext(), 3).darkTheme);
                    ObjectUtils.setLottieColor(view2, "CircleForeground", palette2.resolve(view2.getContext(), 3).darkTheme);
                    ObjectUtils.setLottieColor(view2, "Line", palette2.resolve(view2.getContext(), 4).darkTheme);
                    return Unit.INSTANCE;
                case 21:
                    // Uses only two palette colors, indices 0 and 1 of PaletteResolver(3), plus
                    // the secondary background color, split among the W1 and W2 layers.
                    LottieAnimationView view3 = (LottieAnimationView) obj;
                    PaletteResolver palette3 = new PaletteResolver(3);
                    int safeColor = ThemeAttrs.resolveColor(view3.getContext(), R.attr.backgroundColorSecondary, null, 6);
                    int darkTheme2 = palette3.resolve(view3.getContext(), 0).darkTheme;
                    int darkTheme3 = palette3.resolve(view3.getContext(), 1).darkTheme;
                    ObjectUtils.setLottieColor(view3, "W2IconDark", darkTheme2);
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
                case 24:
                    // Returns obj only when it is a Subtype; any other Base, or null, gives null.
                    Base base = (Base) obj;
                    if (base instanceof Subtype) {
                        return (Subtype) base;
                    }
                    return null;
                case 27:
                    // Collects the id and type of each custom icon that carries the flag tested
                    // below and belongs either to an app passing its flag test or to a shortcut
                    // with its flag set; UNION removes duplicate id and type pairs.
                    String sql = "\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ";
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    try {
                        ArrayList list = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(0);
                            // Both columns are read as long and narrowed to int to build each
                            // ItemKey.
                            list.add(new ItemKey((int) id, (int) statement.getLong(1)));
                        }
                        return list;
                    } finally {
                        // Closing in finally releases the statement even when stepping or reading
                        // a column throws.
                        statement.close();
                    }
                case 28:
                    // Wraps the holder's items in a CollectionWrapper of kind 1 and returns it.
                    Collection items = ((CollectionHolder) obj).items;
                    return new CollectionWrapper(1, items);
                default:
                    // A kind with no case gives a message such as "No case 6"; the catch below
                    // passes it on unchanged.
                    throw new IllegalArgumentException("No case " + this.kind);
            }
        } catch (Throwable throwable) {
            // Rethrows the caught throwable as is, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown; the return type
        // only lets callers write throw before the call.
        throw (T) thrown;
    }
}
