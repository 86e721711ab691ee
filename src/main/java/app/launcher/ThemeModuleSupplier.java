package app.launcher;

import dralalio.launcher.theming.wallpaper.WallpaperLoader;
import dralalio.launcher.themes.ThemesActivity;
import kotlinx.coroutines.CoroutineScope;

/**
 * Resolves, by index, one of the dependencies used by the themes activity from the
 * activity's dependency scope.
 */
public final class ThemeModuleSupplier implements Supplier {
    /**
     * The activity whose dependency scope every lookup goes through; each call to get() looks up
     * again rather than caching.
     */
    public final ThemesActivity activity;
    public final int index;

    /**
     * The index picks the dependency type; values 0 to 14 map to fixed types, and any other value
     * falls through to the icon pack callback.
     */
    public ThemeModuleSupplier(ThemesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        // The index order is a contract with whoever creates these suppliers, so inserting or
        // reordering cases silently changes what each caller receives.
        switch (this.index) {
            case 0:

                // Both the qualifier and the parameters are passed as null, so the default
                // unqualified definition is resolved.
                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(AtAGlanceStyleStore.class), null, null);


            case 1:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(ThemeSettings.class), null, null);


            case 2:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(ActivityProvider.class), null, null);


            case 3:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(BreakerStatus.class), null, null);


            case 4:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(
                                ThemeResetTipPresenter.class), null, null);


            case 5:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null);


            case 6:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(WallpaperLoader.class), null, null);


            case 7:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(WidgetConfig.class), null, null);


            case 8:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(DeviceInfo.class), null, null);


            case 9:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(ScaleSpec.class), null, null);


            case 10:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(UserSettings.class), null, null);


            case 11:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(ReminderFlow.class), null, null);


            case 12:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(CoroutineScope.class), null, null);


            case 13:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(EventDispatcher.class), null, null);


            case 14:

                return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(StyleController.class), null, null);
        }
        // Reached for index 15 and for every out-of-range index, so a bad index yields this type
        // instead of failing.
        return KoinAccess.koinOf(this.activity).get(
                        KotlinClassLookup.getOrCreateKotlinClass(IconPackCallback.class), null, null);
    }
}
