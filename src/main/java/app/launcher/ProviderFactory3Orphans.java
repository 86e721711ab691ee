package app.launcher;

import dralalio.launcher.categorization.CategoryRepository;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * ProviderFactory3's id 29 (its default branch), moved word for word with its definition (now in
 * ModuleRegistryOrphans): the IconLoader2 it builds is the floating button's DockAction, and only
 * AppDrawerController, which nothing constructs, takes one. Nothing calls this.
 */
final class ProviderFactory3Orphans {
    static Object create(Scope scope) {
                // The default branch covers providerId 29 as well as any unexpected id. There is
                // no guard against out-of-range values.
                return new IconLoader2((CategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null));
    }
}
