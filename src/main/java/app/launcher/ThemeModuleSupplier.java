/*
 * Each get call looks up one dependency in the Koin container reached through the activity, and
 * the index picks the type. Nothing is cached here, so each call returns whatever Koin's
 * definition for that type gives.
 */
package app.launcher;

import com.google.common.base.Supplier;

import dralalio.launcher.theming.wallpaper.WallpaperLoader;
import dralalio.launcher.themes.ThemesActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Resolves, by index, one of the dependencies used by the themes activity from the
 * activity's dependency scope.
 */
public final class ThemeModuleSupplier implements Supplier {
    public final ThemesActivity activity;
    /**
     * Values 0 to 14 select a specific type. Any other value falls through to the icon pack
     * callback lookup.
     */
    public final int index;

    public ThemeModuleSupplier(ThemesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        // Every branch passes a null qualifier and null parameters, so Koin resolves each type by
        // its class alone.
        switch (this.index) {
            case 0:

                // The Java class is converted to the Kotlin class object that Koin's get takes as
                // its lookup key.
                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(AtAGlanceStyleStore.class), null, null);


            case 1:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(ThemeSettings.class), null, null);


            case 2:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, null);


            case 3:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null);


            case 4:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(
                                ThemeResetTipPresenter.class), null, null);


            case 5:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null);


            case 6:

                // Types from other packages, such as this wallpaper loader, are resolved through
                // the same container.
                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(WallpaperLoader.class), null, null);


            case 7:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(WidgetConfig.class), null, null);


            case 8:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, null);


            case 9:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);


            case 10:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(UserSettings.class), null, null);


            case 11:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(ReminderFlow.class), null, null);


            case 12:

                // Index 12 returns the CoroutineScope bound in the container, so callers share
                // whatever scope that definition provides.
                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);


            case 13:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null);


            case 14:

                return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(StyleController.class), null, null);
        }
        // Reached for index 15 and for any out-of-range index, such as -1 or 99. A bad index
        // therefore still returns an icon pack callback instead of failing here.
        return ComponentCallbackExtKt.getKoin(this.activity).get(
                        Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null);
    }
}
