package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

public final class IconShapeSaver implements Function3 {
    public final int iconShape;
    public final boolean reshapeNonAdaptive;
    public final PreferenceStore settings;

    public IconShapeSaver(int i, boolean z, PreferenceStore settings) {
        this.iconShape = i;
        this.reshapeNonAdaptive = z;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LauncherContext launcherContext = (LauncherContext) obj;
        SettingsContext settingsContext = (SettingsContext) obj2;
        List list = (List) obj3;
        // Integer.MIN_VALUE in the selection stands for the "reshape non-adaptive icons" option
        ArrayList filteredIconShapes = new ArrayList();
        Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            if (((Number) next).intValue() != Integer.MIN_VALUE) {
                filteredIconShapes.add(next);
            }
        }
        int min = ((Number) CollectionsKt.maxOrThrow(filteredIconShapes)).intValue();
        boolean z = list.contains(Integer.MIN_VALUE);
        if (this.iconShape != min || this.reshapeNonAdaptive != z) {
            SharedPreferences.Editor edit = this.settings.sharedPrefs.edit();
            if (this.iconShape != min) {
                Analytics.logEvent("icon_shape_changed");
                edit.putInt("dralalio.launcher.key.ICON_SHAPE", min);
            }
            if (this.reshapeNonAdaptive != z) {
                edit.putBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", z);
            }
            edit.apply();
        }
        return Unit.INSTANCE;
    }
}
