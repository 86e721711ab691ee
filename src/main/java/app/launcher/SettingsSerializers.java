package app.launcher;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.themes.ThemeFont;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

/**
 * Builds, on first use, the serializers that the theme and clock-style models keep in their lazy
 * slots, picked by kind: 0 and 1 the ThemeFont objects, 2 to 4 ThemeSettings' enum fields, 23 and
 * 24 VerticalClockStyle's colour overrides, 25 to 28 the corners of VerticalClockView.ColorPattern.
 */
public final class SettingsSerializers implements Function0 {
    public final int kind;

    public SettingsSerializers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Same serial names as in ThemeFont's sealed serializer.
                return new ObjectSerializer("default", ThemeFont.Default.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("neo", ThemeFont.Pro.INSTANCE, new Annotation[0]);
            case 2:
                return new EnumSerializer("app.launcher.FavoritesLabelMode", FavoritesLabelMode.values());
            case 3:
                return new EnumSerializer("app.launcher.ThemeStyle", ThemeStyle.values());
            case 4:
                return new EnumSerializer("app.launcher.ClipShape", ClipShape.values());
            case 23:
            case 24:
                return AtAGlanceColorResolver.Companion.serializer();
            default:
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", VerticalClockView.ColorPattern.Color.values());
        }
    }
}
