/*
 * Registers three singletons in the root scope of the Koin module it is handed: CardBuilder,
 * ComponentBundle and TokenFetcher, each made by a FactoryBlock with its own index.
 * ModuleDSLKt.module runs invoke as the module's body, so the argument is the module being filled
 * and the Unit it returns is only the lambda's result.
 */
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
 * component bundle and token fetcher, each through its own FactoryBlock index; the others are in
 * SecondaryModuleBlockOrphans): ActionDispatcher3 kind 26, moved word for word out of its orphans.
 */
public final class SecondaryModuleBlock implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Module surveyController2 = (Module) obj;
        FactoryBlock factoryBlock5 = new FactoryBlock(4);
        // Each definition has no qualifier and an empty list of secondary types, so a get finds it
        // only by its own class. Kind.Singleton keeps one instance per Koin app.
        BeanDefinition screenState8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CardBuilder.class), (Qualifier) null, factoryBlock5, Kind.Singleton, CollectionsKt.emptyList());
        // The module was built with createdAtStart false, so this instance is made on its first
        // get and not when Koin starts. Passing null to onOptions applies no options.
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState8, surveyController2)), null);
        // Indexes 4, 8 and 11 here leave out 5, 6, 7, 9 and 10, which
        // SecondaryModuleBlockOrphans.register uses.
        FactoryBlock factoryBlock9 = new FactoryBlock(8);
        BeanDefinition screenState12 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ComponentBundle.class), (Qualifier) null, factoryBlock9, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState12, surveyController2)), null);
        FactoryBlock factoryBlock12 = new FactoryBlock(11);
        BeanDefinition screenState15 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenFetcher.class), (Qualifier) null, factoryBlock12, Kind.Singleton, CollectionsKt.emptyList());
        OptionDSLKt.onOptions(new KoinDefinition(surveyController2, AppUtils.buildWith(screenState15, surveyController2)), null);
        return Unit.INSTANCE;
    }
}
