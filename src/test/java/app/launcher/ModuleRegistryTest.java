package app.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import dralalio.launcher.ui.HomeActivity;

/**
 * The app's modules, as LauncherApplication loads them into Koin at start, resolve once the home
 * screen is up (the home presenters read the navigator's current screen): every definition builds,
 * and what it builds is an instance of each type it is registered under.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryTest {

    @Test
    public void everyDefinitionResolvesToItsTypes() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        Koin koin = GlobalContext.INSTANCE.get();
        List<String> failures = new ArrayList<>();
        for (InstanceFactory<?> factory : new ArrayList<>(koin.getInstanceRegistry().getInstances().values())) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            if (!ScopeRegistry.Companion.getRootScopeQualifier().equals(definition.getScopeQualifier())) {
                continue;
            }
            try {
                Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(), null);
                List<KClass<?>> types = new ArrayList<>(definition.getSecondaryTypes());
                types.add(definition.getPrimaryType());
                for (KClass<?> type : types) {
                    if (!JvmClassMappingKt.getJavaObjectType(type).isInstance(instance)) {
                        failures.add(definition + ": " + instance.getClass().getName() + " is no " + type);
                    }
                }
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(definition + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The ThemeSelector HomeComponent and the look page take is ComponentFactory2 28's, with the look page's dependencies. */
    @Test
    public void theLookPagesThemeSelectorIsNotReplaced() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        Koin koin = GlobalContext.INSTANCE.get();
        ThemeSelector selector = koin.get(JvmClassMappingKt.getKotlinClass(ThemeSelector.class), null, null);
        assertNotNull(selector.navigator);
    }

    /** Both SettingsPresenter definitions stay: ProviderFactory 21's unnamed, ComponentFactory2 18's named. */
    @Test
    public void bothSettingsPresentersResolve() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        Koin koin = GlobalContext.INSTANCE.get();
        SettingsPresenter presenter = koin.get(JvmClassMappingKt.getKotlinClass(SettingsPresenter.class), null, null);
        assertNotNull(presenter.wellbeingSurveyOnboarding);
        SettingsPresenter homeLayout = koin.get(JvmClassMappingKt.getKotlinClass(SettingsPresenter.class), QualifierKt.named("homeLayout"), null);
        assertNotNull(homeLayout.screenNavigator);
    }
}
