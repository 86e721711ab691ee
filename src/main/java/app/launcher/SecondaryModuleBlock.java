package app.launcher;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

/**
 * The definitions of the Koin module SecondaryModule makes for ModuleRegistry (card builder,
 * analytics, storage, item factory, component bundle, prefs, crash and token fetcher, each through
 * its own FactoryBlock index): ActionDispatcher3 kind 26, moved word for word out of its orphans.
 */
public final class SecondaryModuleBlock implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Module surveyController2 = (Module) obj;
        FactoryBlock factoryBlock5 = new FactoryBlock(4);
        // Each binding in this module gets its own FactoryBlock index, from 4 to 11;
        // the index decides what the block produces, so reordering these lines does
        // not change what gets built.
        BeanDefinition screenState8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CardBuilder.class), (Qualifier) null, factoryBlock5, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState8, surveyController2)), null);
        FactoryBlock factoryBlock6 = new FactoryBlock(5);
        BeanDefinition screenState9 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Analytics.class), (Qualifier) null, factoryBlock6, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState9, surveyController2)), null);
        FactoryBlock factoryBlock7 = new FactoryBlock(6);
        BeanDefinition screenState10 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Storage.class), (Qualifier) null, factoryBlock7, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState10, surveyController2)), null);
        FactoryBlock factoryBlock8 = new FactoryBlock(7);
        BeanDefinition screenState11 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ItemFactory.class), (Qualifier) null, factoryBlock8, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState11, surveyController2)), null);
        FactoryBlock factoryBlock9 = new FactoryBlock(8);
        BeanDefinition screenState12 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ComponentBundle.class), (Qualifier) null, factoryBlock9, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState12, surveyController2)), null);
        FactoryBlock factoryBlock10 = new FactoryBlock(9);
        BeanDefinition screenState13 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Prefs.class), (Qualifier) null, factoryBlock10, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState13, surveyController2)), null);
        FactoryBlock factoryBlock11 = new FactoryBlock(10);
        BeanDefinition screenState14 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Crash.class), (Qualifier) null, factoryBlock11, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState14, surveyController2)), null);
        FactoryBlock factoryBlock12 = new FactoryBlock(11);
        BeanDefinition screenState15 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenFetcher.class), (Qualifier) null, factoryBlock12, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState15, surveyController2)), null);
        return Unit.INSTANCE;
    }
}
