package app.launcher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import b.SetupFunction;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * The definitions of the app's module (ModuleRegistry) whose keys nothing resolves
 * (ContextPreferencesStore, AppsViewModel, CalculatorScreen; Application2 only the orphaned
 * definitions) and whose factories defer a lookup through ScopeFunction, whose yielded types stand
 * nowhere: moved word for word; nothing calls this. And the SearchPresenter
 * definition (ComponentFactory2 20, now in ComponentFactory2Orphans): nothing looks SearchPresenter
 * up (the search toolbar builds its own), and the six-argument class it builds as the CountrySource
 * stands nowhere; CountrySource is the billing repository (ModuleRegistry). And the IconLoader2
 * definition (bound as DockAction, built by ProviderFactory3Orphans): only the floating button's
 * AppDrawerController, which nothing constructs, takes a DockAction.
 */
final class ModuleRegistryOrphans {
    static void register(Module module) {
      BeanDefinition definition;
      KoinDefinition request;
      Function2 singletonFactory;
      SetupFunction resultMapper;
      ComponentFactory2 alias;
      resultMapper = new SetupFunction(29);
      alias = new ComponentFactory2(20);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchPresenter.class), null, alias, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, resultMapper);
      Function2 instanceFactory = new DeferredDefinitionFactory(23);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContextPreferencesStore.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      // This entry skips the KoinDefinition and dispatch path. It is added directly through
      // ActionBinding, as every DefinitionFactory and ComponentFactory entry in this block is.
      // Entries built with other factory types all go through ActionDispatcher6.dispatch instead.
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      instanceFactory = new DeferredDefinitionFactory(25);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppsViewModel.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      instanceFactory = new DeferredDefinitionFactory(29);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Application2.class), null, instanceFactory, Kind.Singleton, CollectionsKt.emptyList());
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      singletonFactory = new CalculatorScreenFactory();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalculatorScreen.class), null, singletonFactory, Kind.Singleton, CollectionsKt.emptyList());
      module.indexPrimaryType(new SingleInstanceFactory(definition));
      ActionRouter binding;
      ProviderFactory3 bindingFactory;
      binding = new ActionRouter(12);
      bindingFactory = new ProviderFactory3(29);
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IconLoader2.class), null, bindingFactory, Kind.Singleton, CollectionsKt.emptyList());
      request = new KoinDefinition(module, AppUtils.buildWith(definition, module));
      OptionDSLKt.onOptions(request, binding);
    }
}
