/*
 * Builds launcher services for a Koin container: an integer id fixed at construction picks which
 * object invoke creates each time it is called. invoke takes the Koin scope and parameter holder,
 * looks up each constructor dependency from the scope by its Kotlin class, casts it, and passes it
 * to the constructor. Several cases build types that other branches look up: case 18 makes the
 * chooser and the default branch makes the resolve context, which case 11 consumes. The default
 * branch also consumes the name lookup (16), widget provider (14) and collection resolver (17), so
 * ids must be registered for all of these.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import app.launcher.yPNhdS8OVFriCSLk8M0c;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpaper.ThemeWallpaperLoader;
import dralalio.launcher.theming.wallpaper.WallpaperApplier;
import dralalio.launcher.theming.wallpaper.management.ThemeByNameLookup;
import dralalio.launcher.theming.wallpaper.management.WallpaperCollectionResolver;
import dralalio.launcher.theming.wallpaper.management.WallpaperResolveContext;

/**
 * Service factory definitions.
 * Each factory resolves the constructor dependencies from the scope and
 * instantiates the service selected by the provider id.
 */
public final class ServiceFactory implements Function2 {
    /**
     * The constructor accepts any int without checking it. Ids other than 1, 8 and 11 to 19, such
     * as 0 or 99, reach the code after the switch and build a WallpaperResolveContext.
     */
    private final int providerId;

    public ServiceFactory(int providerId) {
        this.providerId = providerId;
    }

    /**
     * Each case casts receiver to Scope and parameters to
     * ParametersHolder before anything is resolved. A caller passing other types gets
     * a ClassCastException; a null passes both casts. Each dependency is looked up by the class
     * literal handed to Reflection.getOrCreateKotlinClass, and its cast must name that same
     * type. Local variable names do not always match the type they hold, so go by the class
     * literal. Arguments are passed by position, so the order in each constructor call has to
     * follow the constructor's parameter order.
     */
    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Every case returns from inside its own block, so nothing falls from one case into the
        // next. Only an id with no case reaches the code after the switch.
        switch (providerId) {
            case 1: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // The two null arguments are Koin's qualifier and parameter supplier, so each
                // lookup in this class takes the unqualified binding for the requested type. If a
                // type has no binding, Koin throws before the constructor runs.
                Object prefs = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                Object webSuggest = scope.get(Reflection.getOrCreateKotlinClass(WebSearchSuggestionProvider.class), null, null);
                // Arguments follow the constructor order: preferences, then BreakerHost, then the
                // web suggestion provider.
                return new PreferenceRepository((SharedPreferences) prefs, (BreakerHost) p1, (WebSearchSuggestionProvider) webSuggest);
            }
            case 8: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                SharedPreferences prefs = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                SurveyStepEight inst = new SurveyStepEight();
                // Both flags are read before the listener is registered, so the new instance
                // starts with the stored values. When a key is absent, its flag defaults to true;
                // on a fresh install both fields read true.
                inst.use2cLayoutOnLargeScreen = prefs.getBoolean("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN", true);
                inst.homeWidgetTwoColumnsOnLargeScreen = prefs.getBoolean("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                // Passing inst here requires SurveyStepEight to implement
                // OnSharedPreferenceChangeListener. Android's SharedPreferences keeps listeners
                // only weakly, so the instance receives changes only while something else holds
                // it.
                prefs.registerOnSharedPreferenceChangeListener(inst);
                return inst;
            }
            case 11: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object scopeP0 = scope.get(Reflection.getOrCreateKotlinClass(WallpaperSettings.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(WallpaperChooser.class), null, null);
                Object resolveContext = scope.get(Reflection.getOrCreateKotlinClass(WallpaperResolveContext.class), null, null);
                // The chooser comes from the binding that case 18 creates, and the resolve context
                // comes from the default branch.
                return new ThemeWallpaperLoader(
                        (WallpaperChooser) p1,
                        (WallpaperResolveContext) resolveContext);
            }
            case 12: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // The object bound as Navigator is later cast to ThemeManager. If that binding
                // holds any other Navigator type, the call throws ClassCastException.
                Object p0 = scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
                Object p1 = scope.get(Reflection.getOrCreateKotlinClass(DeviceIdSource.class), null, null);
                Object p2 = scope.get(Reflection.getOrCreateKotlinClass(WallpaperMapping.class), null, null);
                Object p3 = scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                // The applier sets wallpapers through the theme manager, which is bound as the
                // Navigator; the other three lookups still run but are not handed on.
                return new WallpaperApplier(
                        (ThemeManager) p0);
            }
            case 13: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object appContext = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Object cache = scope.get(Reflection.getOrCreateKotlinClass(CachedConfig.class), null, null);
                // The constructor takes the Context first and the CachedConfig second.
                return new DeviceIdProvider((Context) appContext, (CachedConfig) cache);
            }
            case 14: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object appContext = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // The same WidgetProvider type is looked up again in case 19 and in the default
                // branch.
                return new WidgetProvider((Context) appContext);
            }
            case 15: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object themeResolver = scope.get(Reflection.getOrCreateKotlinClass(ThemeResolver.class), null, null);
                // The repository depends only on the ThemeResolver binding.
                return new WallpaperRepository((ThemeResolver) themeResolver);
            }
            case 16: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // This case needs nothing from the scope. The default branch resolves the
                // resulting object by its class.
                return new ThemeByNameLookup();
            }
            case 17: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object collectionManifestLoader = scope.get(Reflection.getOrCreateKotlinClass(WallpaperManifestLoader.class), null, null);
                // The manifest loader must be bound in the scope before this resolver can be
                // built.
                return new WallpaperCollectionResolver((WallpaperManifestLoader) collectionManifestLoader);
            }
            case 18: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                // This case needs no dependencies. Case 11 resolves the chooser it creates.
                return new WallpaperChooser();
            }
            case 19: {
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Object p0 = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Object action = scope.get(Reflection.getOrCreateKotlinClass(WidgetProvider.class), null, null);
                // The settings object is built with no arguments, even though the two lookups
                // above it have already run.
                return new WallpaperSettings();
            }
        }
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // All eight lookups run before anything is constructed. If one binding is missing, the
        // call fails and no object is returned.
        Object p0 = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        Object defaults = scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null);
        Object p1 = scope.get(Reflection.getOrCreateKotlinClass(ThemeByNameLookup.class), null, null);
        Object p2 = scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
        Object p3 = scope.get(Reflection.getOrCreateKotlinClass(WidgetProvider.class), null, null);
        Object collectionLookup = scope.get(Reflection.getOrCreateKotlinClass(WallpaperCollectionResolver.class), null, null);
        Object p4 = scope.get(Reflection.getOrCreateKotlinClass(WallpaperMapping.class), null, null);
        // This dependency is looked up by its class literal like the others and is passed last.
        Object p5 = scope.get(Reflection.getOrCreateKotlinClass(yPNhdS8OVFriCSLk8M0c.class), null, null);
        // The eight arguments are passed in constructor order: Context, Defaults, name lookup,
        // Navigator, widget provider, collection resolver, mapping, and finally the
        // yPNhdS8OVFriCSLk8M0c instance.
        return new WallpaperResolveContext(
                (Context) p0,
                (Defaults) defaults,
                (ThemeByNameLookup) p1,
                (Navigator) p2,
                (WidgetProvider) p3,
                (WallpaperCollectionResolver) collectionLookup,
                (WallpaperMapping) p4,
                (yPNhdS8OVFriCSLk8M0c) p5);
    }
}
