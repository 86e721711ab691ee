package app.launcher;

import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;
import org.robolectric.RobolectricTestRunner;

/**
 * Definitions built the way the project's module code builds them (ModuleRegistry, SetupFunction,
 * AppInitializer) register into a real Koin container and resolve through its get.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerKoinTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    // As in ModuleRegistry: a single definition indexed on the module, then an options callback
    // (SetupFunction's init cases) that binds it under a second type.
    @Test
    public void moduleDefinitionResolvesUnderPrimaryAndBoundType() {
        ArrayList<String> instance = new ArrayList<>();
        Module module = new Module();
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ArrayList.class), null, new ConstantDefinition(1, instance), Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.indexPrimaryType(factory);
        Function1 bindList = state -> {
            BeanDefinition bean = (BeanDefinition) state;
            bean.setSecondaryTypes(CollectionsKt.plus(bean.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(List.class)));
            return Unit.INSTANCE;
        };
        OptionDSLKt.onOptions(new KoinDefinition(module, factory), bindList);

        // LauncherApplication has started the app's Koin; the module is loaded into it.
        GlobalContext.INSTANCE.loadKoinModules(module, false);
        Koin koin = GlobalContext.INSTANCE.get();

        assertSame(instance, koin.get(Reflection.getOrCreateKotlinClass(ArrayList.class), null, null));
        assertSame(instance, koin.get(Reflection.getOrCreateKotlinClass(List.class), null, null));
    }

    // AppInitializer declares the startup result itself: a scoped root definition saved under the
    // key "<type>::<root scope>", which must be the key Koin looks the type up by.
    @Test
    public void declaredStartupResultResolvesByItsKey() {
        Koin koin = GlobalContext.INSTANCE.get();
        StringBuilder startupResult = new StringBuilder("started");
        KClass primaryType = Reflection.getOrCreateKotlinClass(StringBuilder.class);
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null,
                new ConstantDefinition(1, startupResult), Kind.Scoped, CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        koin.getInstanceRegistry().saveMapping(true, KClassExtKt.getFullName(primaryType) + "::" + ScopeRegistry.Companion.getRootScopeQualifier(), factory, true);

        assertSame(startupResult, koin.get(primaryType, null, null));
    }
}
