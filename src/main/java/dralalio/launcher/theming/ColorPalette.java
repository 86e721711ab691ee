/*
 * Holds a four-color palette derived from one seed color and round-trips it through
 * kotlinx.serialization. Companion.generate builds a palette from a seed, an optional harmonize
 * color and the dark-mode flag. The nested $serializer writes the four ints as elements 0 to 3 and
 * reads them back in any order, recording which ones arrived in a bit mask. The mask-taking
 * constructor refuses to build a palette unless all four elements were read, and equality and
 * hashing cover all four fields.
 */
package dralalio.launcher.theming;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import android.graphics.Color;

import kotlin.ranges.RangesKt;
import app.launcher.ContrastColorPicker;
import app.launcher.CoreUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.FeatureFlags;
import app.launcher.PolarColor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ColorPalette {
    public static final Companion Companion = new Companion();

    /** The serializer, typed, for Kotlin callers (the companion's answers it untyped). */
    @SuppressWarnings("unchecked")
    public static KSerializer<ColorPalette> serializer() {
        return (KSerializer<ColorPalette>) (KSerializer) $serializer.INSTANCE;
    }
    /**
     * As built by generate, primary is the seed color unchanged, onPrimary comes from
     * ContrastColorPicker, primaryLargeSurface comes from the seed's PolarColor form, and
     * materialYouFallbackColorFamily is an index from 0 to 9.
     */
    public final int primary;
    public final int onPrimary;
    public final int primaryLargeSurface;
    public final int materialYouFallbackColorFamily;

    public ColorPalette(int primary, int onPrimary, int primaryLargeSurface, int materialYouFallbackColorFamily) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryLargeSurface = primaryLargeSurface;
        this.materialYouFallbackColorFamily = materialYouFallbackColorFamily;
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public ColorPalette(int seen, int primary, int onPrimary, int primaryLargeSurface, int materialYouFallbackColorFamily) {
        // 15 is 1|2|4|8, one bit per element; for example seen = 7 lacks bit 8, so the palette is
        // rejected for a missing materialYouFallbackColorFamily before any field is assigned.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryLargeSurface = primaryLargeSurface;
        this.materialYouFallbackColorFamily = materialYouFallbackColorFamily;
    }

    @Override
    public String toString() {
        return CoreUtils.buildLabel(this.primary, this.onPrimary, "Cp(p=", ", op=", ", pls=")
                .append(this.primaryLargeSurface).append(", myf=")
                .append(this.materialYouFallbackColorFamily)
                .append(")")
                .toString();
    }

    @Override
    public int hashCode() {
        // Folds all four fields with the multiplier 31, matching the fields equals compares, and
        // overflow wraps silently; with every field 1 the result is ((1*31+1)*31+1)*31+1 = 30784.
        return (((((this.primary * 31) + this.onPrimary) * 31) + this.primaryLargeSurface) * 31) + this.materialYouFallbackColorFamily;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPalette)) {
            return false;
        }
        ColorPalette colorPalette = (ColorPalette) obj;
        if (this.primary != colorPalette.primary) {
            return false;
        }
        if (this.onPrimary != colorPalette.onPrimary) {
            return false;
        }
        if (this.primaryLargeSurface != colorPalette.primaryLargeSurface) {
            return false;
        }
        return this.materialYouFallbackColorFamily == colorPalette.materialYouFallbackColorFamily;
    }

    public static final class $serializer implements GeneratedSerializer<ColorPalette> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Element names and their order define indices 0 to 3 used by serialize and
            // deserialize, so reordering these calls changes which field each index maps to; the
            // false flag marks every element as required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.ColorPalette", INSTANCE, 4);
            generatedDescriptor.addElement("primary", false);
            generatedDescriptor.addElement("onPrimary", false);
            generatedDescriptor.addElement("primaryLargeSurface", false);
            generatedDescriptor.addElement("materialYouFallbackColorFamily", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // One int serializer per element, in element order.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer};
        }

        @Override
        public ColorPalette deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Bits are primary 1, onPrimary 2, primaryLargeSurface 4 and
            // materialYouFallbackColorFamily 8; the zero defaults below never reach a palette
            // because the constructor checks the mask.
            int seen = 0;
            int materialYouFallbackColorFamily = 0;
            boolean reading = true;
            int primaryLargeSurface = 0;
            int onPrimary = 0;
            int primary = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE; elements may arrive in any order, and a
                // repeated index overwrites the earlier value.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    primary = beginStructure.decodeIntElement(descriptor2, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    onPrimary = beginStructure.decodeIntElement(descriptor2, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    primaryLargeSurface = beginStructure.decodeIntElement(descriptor2, 2);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    materialYouFallbackColorFamily = beginStructure.decodeIntElement(descriptor2, 3);
                    seen |= 8;
                } else {
                    // Any index outside 0 to 3 aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            return new ColorPalette(seen, primary, onPrimary, primaryLargeSurface, materialYouFallbackColorFamily);
        }

        @Override
        public void serialize(Encoder encoder, ColorPalette colorPalette) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // All four elements are written every time, in index order, so the output carries
            // every bit deserialize requires.
            beginStructure.encodeIntElement(descriptor2, 0, colorPalette.primary);
            beginStructure.encodeIntElement(descriptor2, 1, colorPalette.onPrimary);
            beginStructure.encodeIntElement(descriptor2, 2, colorPalette.primaryLargeSurface);
            beginStructure.encodeIntElement(descriptor2, 3, colorPalette.materialYouFallbackColorFamily);
            beginStructure.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        /**
         * Dark mode restricts the seed's PolarColor to 0.8..1.0 and lerps by 0.22, and light mode
         * uses 0.0..0.25 and 0.1; the result becomes primaryLargeSurface, while onPrimary is the
         * contrast picker's best color for the seed.
         */
        public static ColorPalette generate(int seedColor, int harmonizeColor, boolean isDarkMode) {
            PolarColor fromArgb = PolarColor.fromArgb(seedColor);
            ContrastColorPicker contrastColorPicker = new ContrastColorPicker(seedColor);
            int argb = (isDarkMode ? fromArgb.restrict(RangesKt.rangeTo(0.8d, 1.0d)).lerp(0.22d) : fromArgb.restrict(RangesKt.rangeTo(0.0d, 0.25d)).lerp(0.1d)).toArgb();
            int bestColor = contrastColorPicker.getBestColor();
            boolean isNeutral = fromArgb.isNeutral();
            int family = 9;
            // Neutral seeds keep 9 and seeds close to a neutral or near-hue harmonize color get 0;
            // otherwise the family follows the seed's hue.
            familySelection:
            {
                // The harmonize checks run only when harmonizeColor is nonzero and
                // FeatureFlags.harmonizeApisEnabled is set; a neutral harmonize color gives 0 even
                // for a neutral seed, since that check comes before the seed's.
                if (harmonizeColor != 0 && FeatureFlags.harmonizeApisEnabled) {
                    PolarColor harmonize = PolarColor.fromArgb(harmonizeColor);
                    if (harmonize.isNeutral()) {
                        family = 0;
                        break familySelection;
                    }
                    if (isNeutral) {
                        break familySelection;
                    }
                    double d2 = fromArgb.hue - harmonize.hue;
                    // Hue gap wrapped around the circle and scaled to 0..1, where 0.063 is about
                    // 11.3 degrees; for hues 350 and 5, d2 = 345, the gap is min(15, 345) = 15,
                    // and 15/180 ≈ 0.083 exceeds the limit, so the hue table decides.
                    if (Math.min(360.0d - Math.abs(d2), Math.abs(d2)) / 180.0d <= 0.063d) {
                        family = 0;
                        break familySelection;
                    }
                } else if (isNeutral) {
                    break familySelection;
                }
                // Uses the HSV hue from android.graphics.Color, not the PolarColor hue; 3 covers
                // 261 up to 330, and 2 covers both below 20 and 330 and above. For hue 200 the
                // chain stops at the 215 test and gives 5.
                family = 3;
                float[] fArr = new float[3];
                Color.colorToHSV(seedColor, fArr);
                double d = (double) fArr[0];
                if (d < 20.0d) {
                    family = 2;
                } else if (d < 44.5d) {
                    family = 1;
                } else if (d < 71.0d) {
                    family = 8;
                } else if (d < 131.0d) {
                    family = 7;
                } else if (d < 186.5d) {
                    family = 6;
                } else if (d < 215.0d) {
                    family = 5;
                } else if (d < 261.0d) {
                    family = 4;
                } else if (!(d < 330.0d)) {
                    family = 2;
                }
            }
            return new ColorPalette(seedColor, bestColor, argb, family);
        }

        /**
         * Same instance as the static serializer(), returned without the type argument.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
