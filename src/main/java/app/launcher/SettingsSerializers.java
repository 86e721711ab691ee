/*
 * Maps an integer kind to one kotlinx.serialization serializer, built only when invoke runs. The
 * branches give enum serializers built from a type's values(), list and map serializers wrapping
 * element serializers, one sealed-class serializer, object serializers, or the serializer a type's
 * companion supplies. Branches that call new build a fresh serializer object on every call, while
 * companion branches return whatever the companion gives.
 */
package app.launcher;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.AtAGlanceStyleColor;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.themes.ArtistImageResource;
import dralalio.launcher.themes.ThemeFont;
import dralalio.launcher.themes.ThemeWallpaper;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Builds, on first use, the serializers that the serializable models keep in their lazy slots,
 * picked by kind: 0 and 1 the ThemeFont objects, 2 to 4 ThemeSettings' enum fields, 5 and 6
 * ThemeDefinition's wallpaper and font, 7 WallpaperCollectionManifest's list, 8 the artist images,
 * 10 to 13 AtAGlanceStyleColor and its swatches, 14 OverlapClockStyle's alignment, 15 an analytics
 * event's parameters, 16 KeyEventRevenueMap's revenues, 17 the debug usage list, 18 to 20 the
 * forecast's minutely, hourly and daily points, 23 and 24 the clock styles' colour overrides, 25 to
 * 28 the corners of VerticalClockView.ColorPattern. (ValueFactory, ServiceFactory2,
 * LazyValueFactory, ItemCallback and WeatherSupplier hold the same cases among unrelated ones; the
 * models point here so that they build without those.)
 */
public final class SettingsSerializers implements Function0 {
    /**
     * Fixed at construction, so one instance always yields a serializer of the same shape.
     */
    public final int kind;

    public SettingsSerializers(int kind) {
        this.kind = kind;
    }

    /**
     * Changes no state, so calling it again only builds another serializer.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Same serial names as in ThemeFont's sealed serializer.
                return new ObjectSerializer("default", ThemeFont.Default.INSTANCE, new Annotation[0]);
            // Like case 0, this name has to match the one ThemeFont's sealed serializer uses for
            // this object.
            case 1:
                return new ObjectSerializer("neo", ThemeFont.Pro.INSTANCE, new Annotation[0]);
            case 2:
                // Constants are indexed in values() order, and the string becomes the descriptor's
                // serial name.
                return new EnumSerializer("app.launcher.FavoritesLabelMode", FavoritesLabelMode.values());
            case 3:
                return new EnumSerializer("app.launcher.ThemeStyle", ThemeStyle.values());
            case 4:
                return new EnumSerializer("app.launcher.ClipShape", ClipShape.values());
            case 5:
                return ThemeWallpaper.SerialCompanion.serializer();
            case 6:
                return ThemeFont.SerialCompanion.serializer();
            case 7:
                // Serializes a list of WallpaperInfo, each element written by WallpaperInfo's own
                // serializer.
                return new ArrayListSerializer(WallpaperInfo.Companion.serializer());
            case 8:
                return ArtistImageResource.Companion.instance.serializer();
            // The subclass array and the serializer array are parallel: subclass i is written and
            // read by serializer i, so both arrays must keep the same order and length.
            case 10: {
                KClass kotlinClass = Reflection.getOrCreateKotlinClass(AtAGlanceColorResolver.class);
                KClass[] kClassRefArr = {Reflection.getOrCreateKotlinClass(AtAGlanceStyleColor.MaterialYouColor.class), Reflection.getOrCreateKotlinClass(AtAGlanceStyleColor.PaletteColor.class), Reflection.getOrCreateKotlinClass(AtAGlanceStyleColor.StaticColor.class)};
                KSerializer[] kSerializerArr = {AtAGlanceStyleColor.MaterialYouColor.$serializer.INSTANCE, AtAGlanceStyleColor.PaletteColor.$serializer.INSTANCE, AtAGlanceStyleColor.StaticColor.$serializer.INSTANCE};
                Annotation[] annotationArr = new Annotation[0];
                return new SealedClassSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor", kotlinClass, kClassRefArr, kSerializerArr, annotationArr);
            }
            case 11:
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.MaterialYouColor.Swatch", AtAGlanceStyleColor.MaterialYouColor.Swatch.values());
            case 12:
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Palette", AtAGlanceStyleColor.PaletteColor.Palette.values());
            case 13:
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Swatch", AtAGlanceStyleColor.PaletteColor.Swatch.values());
            case 14:
                return new EnumSerializer("dralalio.launcher.ataglance.clock.HorizontalClockAlignment", HorizontalClockAlignment.values());
            case 15:
                // Builds a string-to-string map; a LinkedHashMap keeps insertion order, so entries
                // decode in the order they were written.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            // Builds a map from string to an inner map of string to Money, shaped like {"a": {"b":
            // money}}. The inner map serializer is built first and then used as the outer value
            // serializer.
            case 16: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                LinkedHashMapSerializer pairSerializer = new LinkedHashMapSerializer(stringSerializer, Money.$serializer.INSTANCE);
                return new LinkedHashMapSerializer(stringSerializer, pairSerializer);
            }
            case 17:
                return new ArrayListSerializer(SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.$serializer.INSTANCE);
            case 18:
                // Cases 18 to 20 differ only in the element serializer of the list.
                return new ArrayListSerializer(MinutelyWeatherDataPoint.$serializer.INSTANCE);
            case 19:
                return new ArrayListSerializer(HourlyWeatherDataPoint.$serializer.INSTANCE);
            case 20:
                return new ArrayListSerializer(DailyWeatherDataPoint.$serializer.INSTANCE);
            // Both kinds share this branch and get the same companion serializer.
            case 23:
            case 24:
                return AtAGlanceColorResolver.Companion.serializer();
            // Reached by 25 to 28 and by any kind not matched above, such as 9, 21 or 22. All of
            // them get this same ColorPattern.Color enum serializer.
            default:
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", VerticalClockView.ColorPattern.Color.values());
        }
    }
}
