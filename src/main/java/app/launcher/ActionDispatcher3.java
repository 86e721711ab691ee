/*
 * Acts as a one-argument function whose behaviour is fixed by an int chosen at construction. Kind
 * 6 reads a notification entry and returns a Boolean. Kind 25 runs two animate calls on a target.
 * Every other kind registers fifteen root-scope singleton definitions on a Koin module. The
 * argument is cast to the type that kind expects, so a mismatched argument fails with
 * ClassCastException, which reaches the caller unwrapped through sneakyThrow.
 */
package app.launcher;

import java.util.Collection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

/**
 * One class serves several unrelated callbacks, so each instance must be built with the kind that
 * matches the argument it will be given.
 */
public final class ActionDispatcher3 implements Function1 {
    /**
     * Read on every invoke and never changed. Only 6 and 25 have their own branches; any other
     * value, including negative ones, falls to the module-registration branch.
     */
    public final int kind;

    public ActionDispatcher3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Any exception from a cast or from a called method leaves the switch and goes to the
            // catch below.
            switch (this.kind) {
                case 6:
                    // Inverts the flag, so the result is true while the entry's notification is
                    // not a group summary.
                    return Boolean.valueOf(!((NotificationEntry) obj).item.isGroupSummary);
                case 25:
                    // The two calls run in order on the same target and differ only in their first
                    // float argument (0.2f, then 0.13f).
                    AnimationTarget target4 = (AnimationTarget) obj;
                    target4.animate(0.2f, 3, 0);
                    target4.animate(0.13f, 3, 0);
                    return Unit.INSTANCE;
                default:
                    // From here to the return, each block of three lines does the same thing with
                    // a different type and SingleBlock number. Fifteen blocks use each number from
                    // 14 to 28 exactly once, so a new type should get an unused number.
                    Module surveyController3 = (Module) obj;
                    SingleBlock singleBlock4 = new SingleBlock(20);
                    // The definition sits in the root scope, uses the class as its primary type
                    // and has a null qualifier, so the type itself is the lookup key.
                    // Kind.Singleton and the empty secondary-type list mean it resolves only by
                    // this class.
                    BeanDefinition screenState16 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakerDispatchers.class), (Qualifier) null, singleBlock4, Kind.Singleton, CollectionsKt.emptyList());
                    // SingleInstanceFactory builds the instance on first request and reuses it
                    // afterwards. Indexing it under the primary type is what makes the definition
                    // visible to lookups.
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState16));
                    SingleBlock singleBlock5 = new SingleBlock(26);
                    BeanDefinition screenState17 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActivityRepository.class), (Qualifier) null, singleBlock5, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState17));
                    SingleBlock singleBlock6 = new SingleBlock(27);
                    BeanDefinition screenState18 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LayoutDao.class), (Qualifier) null, singleBlock6, Kind.Singleton, CollectionsKt.emptyList());
                    // The first module registered this DAO (Database kind 14) as the IconRepository
                    // (the custom icons' reads: EditIconsScreen's autocorrected icons,
                    // RequestPipeline, ShortcutIconResolver2); it is bound under that key too.
                    org.koin.dsl.DefinitionBindingKt.bind(new KoinDefinition(surveyController3, AppUtils.buildWith(screenState18, surveyController3)), Reflection.getOrCreateKotlinClass(IconRepository.class));
                    SingleBlock singleBlock7 = new SingleBlock(28);
                    BeanDefinition screenState19 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DefaultDao.class), (Qualifier) null, singleBlock7, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState19));
                    // Numbering is not in registration order here; the SingleBlock number and the
                    // registered class are paired only by this line and the next.
                    SingleBlock singleBlock8 = new SingleBlock(14);
                    BeanDefinition screenState20 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationDao.class), (Qualifier) null, singleBlock8, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState20));
                    SingleBlock singleBlock9 = new SingleBlock(15);
                    BeanDefinition screenState21 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RangeSplitter.class), (Qualifier) null, singleBlock9, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState21));
                    SingleBlock singleBlock10 = new SingleBlock(16);
                    BeanDefinition screenState22 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WidgetDao.class), (Qualifier) null, singleBlock10, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState22));
                    SingleBlock singleBlock11 = new SingleBlock(17);
                    BeanDefinition screenState23 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconDatabase.class), (Qualifier) null, singleBlock11, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState23));
                    SingleBlock singleBlock12 = new SingleBlock(18);
                    BeanDefinition screenState24 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CoroutineDispatchers.class), (Qualifier) null, singleBlock12, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState24));
                    SingleBlock singleBlock13 = new SingleBlock(19);
                    BeanDefinition screenState25 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsDao.class), (Qualifier) null, singleBlock13, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState25));
                    SingleBlock singleBlock14 = new SingleBlock(21);
                    // AppDatabase and IconDatabase are registered as two separate definitions, so
                    // each keeps its own singleton instance.
                    BeanDefinition screenState26 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, singleBlock14, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState26));
                    SingleBlock singleBlock15 = new SingleBlock(22);
                    BeanDefinition screenState27 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CacheDao.class), (Qualifier) null, singleBlock15, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState27));
                    SingleBlock singleBlock16 = new SingleBlock(23);
                    BeanDefinition screenState28 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FontSettingsStore.class), (Qualifier) null, singleBlock16, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState28));
                    SingleBlock singleBlock17 = new SingleBlock(24);
                    BeanDefinition screenState29 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeResolver.class), (Qualifier) null, singleBlock17, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState29));
                    SingleBlock singleBlock18 = new SingleBlock(25);
                    BeanDefinition screenState30 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CachedConfig.class), (Qualifier) null, singleBlock18, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController3.indexPrimaryType(new SingleInstanceFactory(screenState30));
                    // This point is reached only if all fifteen registrations succeed. If one
                    // throws, the earlier ones stay on the module and the throwable propagates.
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, which
            // needs every path out of invoke to end in a return or a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime. The original object is
        // thrown unchanged with its own type, checked exceptions included, and no wrapper or cause
        // chain is added.
        throw (T) thrown;
    }
}
