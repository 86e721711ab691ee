/*
 * Runs one of four fixed behaviours, chosen by the step number given at construction, through the
 * single run entry point, and each behaviour expects a differently typed argument. Step 17 takes a
 * View and passes its context and a fixed support address to ByteArrayFormatter.openUrl. Step 18
 * takes a Koin Module and registers ten root-scope singletons. Step 19 fills in a weather-location
 * dialog, and any other step fills in a turn-on-location dialog. Every branch returns
 * Unit.INSTANCE, and any throwable raised inside is rethrown unchanged.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.ThemeWallpaperLoader;
import dralalio.launcher.theming.wallpaper.management.WallpaperCollectionResolver;
import dralalio.launcher.theming.wallpaper.management.ThemeByNameLookup;
import dralalio.launcher.theming.wallpaper.WallpaperApplier;
import app.launcher.WallpaperRepository;
import dralalio.launcher.theming.wallpaper.management.WallpaperResolveContext;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;

/**
 * The caller must pass an argument whose runtime type matches the step. Otherwise the branch's
 * cast throws ClassCastException, which the catch passes on as it is.
 */
public final class StepAction implements Action1 {
    /**
     * Fixed at construction, so a given instance always takes the same branch. Every value other
     * than 17, 18 and 19 falls through to the location-settings dialog.
     */
    public final int step;

    public StepAction(int step) {
        this.step = step;
    }

    @Override
    public Object run(Object query) {
        try {
            switch (step) {
                case 17: {
                    // There is no null check, so a null query fails with a NullPointerException at
                    // getContext.
                    View view = (View) query;
                    ByteArrayFormatter.openUrl(view.getContext(), "https://support.example/article/59-klwp-integration");
                    return Unit.INSTANCE;
                }
                case 18: {
                    Module module = (Module) query;
                    // Every registration in this branch follows the same pattern. A ServiceFactory
                    // with its own case number supplies the instance. The BeanDefinition is keyed
                    // by the concrete class in the root scope, with a null qualifier and
                    // Kind.Singleton. AppUtils.buildWith attaches it to the module, and onOptions
                    // receives null.
                    ServiceFactory factory = new ServiceFactory(12);
                    SingleInstanceFactory binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperApplier.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    KoinDefinition entry = new KoinDefinition(module, binding);
                    OptionDSLKt.onOptions(entry, null);
                    // The bind calls add secondary types to this one definition. Lookups by the
                    // concrete class or by either bound type then reach the same singleton.
                    DefinitionBindingKt.bind(entry, Reflection.getOrCreateKotlinClass(WallpaperApplierApi.class));
                    // The applier API under its unrenamed name, which the resolve context (ServiceFactory's last case) asks for.
                    DefinitionBindingKt.bind(entry, Reflection.getOrCreateKotlinClass(yPNhdS8OVFriCSLk8M0c.class));
                    factory = new ServiceFactory(13);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceIdProvider.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    entry = new KoinDefinition(module, binding);
                    OptionDSLKt.onOptions(entry, null);
                    DefinitionBindingKt.bind(entry, Reflection.getOrCreateKotlinClass(DeviceIdSource.class));
                    factory = new ServiceFactory(14);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WidgetProvider.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    // WidgetProvider gets no bind call, so it is registered under its concrete
                    // class alone.
                    OptionDSLKt.onOptions(new KoinDefinition(module, binding), null);
                    factory = new ServiceFactory(15);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperRepository.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    entry = new KoinDefinition(module, binding);
                    OptionDSLKt.onOptions(entry, null);
                    // WallpaperMapping is the only extra type bound to the repository singleton.
                    DefinitionBindingKt.bind(entry, Reflection.getOrCreateKotlinClass(WallpaperMapping.class));
                    factory = new ServiceFactory(16);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeByNameLookup.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, binding), null);
                    factory = new ServiceFactory(17);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperCollectionResolver.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, binding), null);
                    factory = new ServiceFactory(18);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperChooser.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, binding), null);
                    factory = new ServiceFactory(19);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperSettings.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, binding), null);
                    factory = new ServiceFactory(20);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperResolveContext.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, binding), null);
                    // Factory case 11 is registered last, after cases 12 to 20, so case numbers do
                    // not follow the registration order.
                    factory = new ServiceFactory(11);
                    binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeWallpaperLoader.class), null, factory, Kind.Singleton, CollectionsKt.emptyList()), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, binding), null);
                    return Unit.INSTANCE;
                }
                case 19: {
                    DialogBuilder dialog = (DialogBuilder) query;
                    Context context = dialog.context;
                    // Text resources are read through the dialog's own context, so the builder
                    // must already hold one.
                    dialog.setTitle(context.getText(R.string.weather_location));
                    // The fixed tag is written straight into the builder's field before its
                    // options are set.
                    dialog.tag = "WEATHER_LOCATION";
                    // The inner call receives the notice and okay-button resource ids along with
                    // the flag 6, and its result becomes the first argument to setTitleAndOptions.
                    // Unlike the default branch, this branch passes no action object.
                    DialogUtils.setTitleAndOptions(dialog, DialogTexts.setMessageAndGetText(context, R.string.weather_location_notice, dialog, 6, R.string.button_okay), null, false, false, null, 62);
                    // The cancel handler is set to null only after the options are applied.
                    dialog.setOnCancel(null);
                    return Unit.INSTANCE;
                }
                default: {
                    DialogBuilder dialog = (DialogBuilder) query;
                    Context context = dialog.context;
                    // The title and message resources go through DialogTexts.setTextCheck, and its
                    // result is set as the dialog message with the flag 6.
                    DialogUtils.setMessage(dialog, DialogTexts.setTextCheck(context, R.string.turn_on_location_title, dialog, R.string.turn_on_location_message), 6);
                    // This branch attaches a DialogAction built with 3, 3 and null to the
                    // change-settings button and passes 30 as the last argument, where step 19
                    // passes 62.
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.button_change_settings), null, false, false, new DialogAction(3, 3, null), 30);
                    dialog.setOnCancel(null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Wrapping the body lets checked throwables escape run without a throws clause. The
            // throw keyword only tells the compiler the branch ends, because rethrowUnchecked
            // never returns.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // with its own type and stack trace, and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
