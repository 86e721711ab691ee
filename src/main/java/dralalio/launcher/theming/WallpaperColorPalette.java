/*
 * An immutable value of one required int color, two optional Integer colors and an int of hints,
 * with kotlinx.serialization support through the nested singleton $serializer. serialize writes
 * the four fields in element order 0 to 3. deserialize accepts them in whatever order the decoder
 * reports and sets one bit per element seen. It then calls the mask-checking constructor, which
 * rejects input missing any field. equals, hashCode and toString all use the same four fields.
 */
package dralalio.launcher.theming;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class WallpaperColorPalette {
    /**
     * Companion answers the same singleton serializer, but untyped.
     */
    public static final Companion Companion = new Companion();

    /** The serializer, typed, for Kotlin callers (the companion's answers it untyped). */
    @SuppressWarnings("unchecked")
    public static KSerializer<WallpaperColorPalette> serializer() {
        // The cast goes through raw KSerializer because $serializer implements the raw
        // GeneratedSerializer, so no direct cast to the typed interface applies.
        return (KSerializer<WallpaperColorPalette>) (KSerializer) $serializer.INSTANCE;
    }
    public final int primaryColor;
    /**
     * Null here and in tertiaryColor is a valid value: equals treats two nulls as equal and
     * hashCode counts null as 0.
     */
    public final Integer secondaryColor;
    public final Integer tertiaryColor;
    public final int colorHints;

    /**
     * Used by deserialize, where seen has bit i set when element i was decoded. 15 covers bits 0
     * to 3, so all four fields are required. For example, input lacking colorHints gives seen 7, 7
     * & 15 is 7, not 15, and the missing-field exception is thrown. The helper always throws; the
     * throw after it only closes that path for Java's final-field assignment rules.
     */
    public WallpaperColorPalette(int seen, int primaryColor, Integer secondaryColor, Integer tertiaryColor, int colorHints) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.colorHints = colorHints;
    }

    /**
     * Direct construction performs no presence check, and the nullable colors may be passed as
     * null.
     */
    public WallpaperColorPalette(int primaryColor, Integer secondaryColor, Integer tertiaryColor, int colorHints) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.colorHints = colorHints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperColorPalette)) {
            return false;
        }
        WallpaperColorPalette wallpaperColorPalette = (WallpaperColorPalette) other;
        if (this.primaryColor != wallpaperColorPalette.primaryColor) {
            return false;
        }
        // Intrinsics.areEqual is null-aware, so null matches only null here.
        if (!Intrinsics.areEqual(this.secondaryColor, wallpaperColorPalette.secondaryColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tertiaryColor, wallpaperColorPalette.tertiaryColor)) {
            return false;
        }
        return this.colorHints == wallpaperColorPalette.colorHints;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field, wrapping on int overflow. Example:
        // primary 1, secondary null, tertiary 2, hints 0 gives ((31 + 0) * 31 + 2) * 31 + 0 =
        // 29853.
        int primaryHash = this.primaryColor * 31;
        Integer secondary = this.secondaryColor;
        int hashCode = (primaryHash + (secondary == null ? 0 : secondary.hashCode())) * 31;
        Integer tertiary = this.tertiaryColor;
        return ((hashCode + (tertiary != null ? tertiary.hashCode() : 0)) * 31) + this.colorHints;
    }

    @Override
    public final String toString() {
        return "WallpaperColorPalette(primaryColor=" + this.primaryColor + ", secondaryColor=" + this.secondaryColor + ", tertiaryColor=" + this.tertiaryColor + ", colorHints=" + this.colorHints + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The false flag on each element marks it as not optional, matching the constructor's
            // mask of 15.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.WallpaperColorPalette", serializer, 4);
            generatedDescriptor.addElement("primaryColor", false);
            generatedDescriptor.addElement("secondaryColor", false);
            generatedDescriptor.addElement("tertiaryColor", false);
            generatedDescriptor.addElement("colorHints", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Array position must match element index: ints at 0 and 3, nullable ints at 1 and 2.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{
                intSerializer,
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                intSerializer
            };
        }

        @Override
        public final WallpaperColorPalette deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Defaults stand in until each element is decoded; the mask later tells the
            // constructor which defaults were never replaced.
            boolean running = true;
            int hints = 0;
            Integer secondary = null;
            Integer tertiary = null;
            int primary = 0;
            int mask = 0;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // -1 is the decoder's signal that no elements remain.
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex == 0) {
                    primary = beginStructure.decodeIntElement(descriptor, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    // The current value is passed as the previous one, so a repeated element just
                    // overwrites it and sets the same bit again.
                    secondary = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, secondary);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    tertiary = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, tertiary);
                    mask |= 4;
                } else if (decodeElementIndex != 3) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    hints = beginStructure.decodeIntElement(descriptor, 3);
                    mask |= 8;
                }
            }
            // endStructure must follow the loop so the decoder can close the structure before the
            // object is built.
            beginStructure.endStructure(descriptor);
            return new WallpaperColorPalette(mask, primary, secondary, tertiary, hints);
        }

        public final void serialize(Encoder encoder, WallpaperColorPalette wallpaperColorPalette) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // Nullable colors go through the nullable path, so a null field is written as null
            // rather than omitted.
            beginStructure.encodeIntElement(descriptor, 0, wallpaperColorPalette.primaryColor);
            beginStructure.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, wallpaperColorPalette.secondaryColor);
            beginStructure.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, wallpaperColorPalette.tertiaryColor);
            beginStructure.encodeIntElement(descriptor, 3, wallpaperColorPalette.colorHints);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The palette has no type parameters, so no serializers are supplied for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value that is not a palette fails at the cast with
            // ClassCastException.
            serialize(encoder, (WallpaperColorPalette) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Returns the one descriptor built in the static block, shared by serialize and
            // deserialize.
            return descriptor;
        }
    }
}
