/*
 * Produces one object per create call, picked by the integer kind fixed at construction. The
 * results include the current thread's Choreographer, an empty provider, kotlinx enum serializers,
 * a serializer from AtAGlanceColorResolver, a LocalDateTime, a fresh AtomicBoolean and a grayscale
 * ColorMatrixColorFilter. One kind logs an analytics event as a side effect and returns Unit. Any
 * kind without its own case falls to the default branch.
 */
package app.launcher;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.StatFs;
import android.view.Choreographer;

import dralalio.launcher.analytics.FirebaseEventValidator$EventDto;
import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.AtAGlanceStyleColor;
import dralalio.launcher.ataglance.DayOfWeekStyle;
import dralalio.launcher.ataglance.FlipClockStyle;
import dralalio.launcher.backend.categorization.model.AppInfoResponse;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.themes.ArtistProfilePicture;
import dralalio.launcher.themes.ArtistSignature;

import java.time.LocalDateTime;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

public final class ServiceFactory2 implements ObjectFactory {

    /**
     * Read on every create call to choose the branch. Values without a case, such as 1 to 7, get
     * the default serializer.
     */
    public final int kind;

    public ServiceFactory2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                // Gives the Choreographer of the calling thread, which must have a Looper, or the
                // platform throws.
                return Choreographer.getInstance();
            case 8:
                return new EmptyProvider();
            case 11: {
                AtAGlanceStyleColor.MaterialYouColor.Companion companion = AtAGlanceStyleColor.MaterialYouColor.Companion;
                // The serializer holds the given serial name and a fresh copy of the enum
                // constants from values().
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.MaterialYouColor.Swatch", AtAGlanceStyleColor.MaterialYouColor.Swatch.values());
            }
            case 12: {
                AtAGlanceStyleColor.PaletteColor.Companion companion = AtAGlanceStyleColor.PaletteColor.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Palette", AtAGlanceStyleColor.PaletteColor.Palette.values());
            }
            case 13: {
                AtAGlanceStyleColor.PaletteColor.Companion companion = AtAGlanceStyleColor.PaletteColor.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Swatch", AtAGlanceStyleColor.PaletteColor.Swatch.values());
            }
            // Cases 19 and 20 and the default branch all return the same serializer.
            case 19: {
                DayOfWeekStyle.Serialized.Companion companion = DayOfWeekStyle.Serialized.Companion;
                return AtAGlanceColorResolver.Companion.serializer();
            }
            case 20: {
                DayOfWeekStyle.Serialized.Companion companion = DayOfWeekStyle.Serialized.Companion;
                return AtAGlanceColorResolver.Companion.serializer();
            }
            case 21:
                // The year, month and day are fixed, but the hour is read from TimestampStore.hour
                // on each call. LocalDateTime.of throws if that hour is outside 0 to 23.
                return LocalDateTime.of(2018, 8, 30, TimestampStore.hour, 0);
            case 25:
                // Each create call with kind 25 logs this event again, so callers should request
                // it once per user action.
                Analytics.logEvent("terms_migration_clicked_links");
                return Unit.INSTANCE;
            case 26:
                return new AtomicBoolean();
            case 27: {
                BitmapIcon.Companion companion = BitmapIcon.Companion;
                // grayscale with halved contrast around mid-gray
                ColorMatrix colorMatrix = new ColorMatrix();
                ColorMatrix colorMatrix2 = new ColorMatrix();
                colorMatrix2.setSaturation(0.0f);
                float[] array = colorMatrix.getArray();
                // In the row-major 4x5 matrix, slots 0, 6 and 12 scale red, green and blue. Slots
                // 4, 9 and 14 add an offset to them.
                array[0] = 0.5f;
                array[6] = 0.5f;
                array[12] = 0.5f;
                // Channel values map as v times 0.5 plus 127.5, so 0 becomes 127.5 and 255 stays
                // 255. Alpha keeps its identity row.
                array[4] = 127.5f;
                array[9] = 127.5f;
                array[14] = 127.5f;
                // Pre-concatenation applies the scale-and-offset matrix first and the desaturation
                // after it, so the shifted colors end up gray.
                colorMatrix2.preConcat(colorMatrix);
                return new ColorMatrixColorFilter(colorMatrix2);
            }
            default: {
                FlipClockStyle.Serialized.Companion companion = FlipClockStyle.Serialized.Companion;
                return AtAGlanceColorResolver.Companion.serializer();
            }
        }
    }
}
