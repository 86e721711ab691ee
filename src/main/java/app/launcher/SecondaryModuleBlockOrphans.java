/*
 * Declares five more root-scope singletons, for Analytics, Storage, ItemFactory, Prefs and Crash,
 * in the same shape as SecondaryModuleBlock.invoke, with FactoryBlock indexes 5, 6, 7, 9 and 10.
 * Their indexes fill the gaps between SecondaryModuleBlock's 4, 8 and 11. register only adds them
 * to the module it is given, so they can be resolved only once that module is loaded into Koin.
 */
package app.launcher;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.internal.Reflection;

/**
 * The definitions of SecondaryModuleBlock whose bodies stand nowhere (FactoryBlock 5, 6, 7, 9 and
 * 10: Analytics, Storage, ItemFactory, Prefs, Crash; Storage, Prefs and Crash no file declares or
 * reads, Analytics is bound by the setup module through FirebaseAnalyticsTracker), moved word for
 * word; nothing calls this.
 */
final class SecondaryModuleBlockOrphans {
    /**
     * Each definition has no qualifier and no secondary types, so it answers only a get for its
     * own class, and each one is made lazily on its first get.
     */
    static void register(Module surveyController2) {
        FactoryBlock factoryBlock6 = new FactoryBlock(5);
        // The setup module also binds Analytics, so registering this would put two unqualified
        // Analytics definitions in one Koin app. Which one a get returns would then depend on
        // Koin's override handling and the order the modules load.
        BeanDefinition screenState9 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Analytics.class), (Qualifier) null, factoryBlock6, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState9, surveyController2)), null);
        FactoryBlock factoryBlock7 = new FactoryBlock(6);
        BeanDefinition screenState10 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Storage.class), (Qualifier) null, factoryBlock7, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState10, surveyController2)), null);
        FactoryBlock factoryBlock8 = new FactoryBlock(7);
        // Of the five classes, only ItemFactory is taken elsewhere in this code, as a constructor
        // parameter of SearchPresenter.
        BeanDefinition screenState11 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ItemFactory.class), (Qualifier) null, factoryBlock8, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState11, surveyController2)), null);
        FactoryBlock factoryBlock10 = new FactoryBlock(9);
        BeanDefinition screenState13 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Prefs.class), (Qualifier) null, factoryBlock10, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState13, surveyController2)), null);
        FactoryBlock factoryBlock11 = new FactoryBlock(10);
        BeanDefinition screenState14 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Crash.class), (Qualifier) null, factoryBlock11, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState14, surveyController2)), null);
    }
}
