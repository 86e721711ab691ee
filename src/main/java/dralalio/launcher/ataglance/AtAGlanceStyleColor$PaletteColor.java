package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import android.content.Context;

import app.launcher.ServiceFactory2;
import app.launcher.ColorPalette;
import kotlin.enums.EnumEntries;
import app.launcher.ColorContext;
import kotlin.enums.EnumEntriesKt;
import app.launcher.SerializedEnum;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

/**
 * Color picked from one of the palettes in the ColorContext: palette selects the palette and
 * swatch selects the entry in it.
 */
public final class AtAGlanceStyleColor$PaletteColor extends AtAGlanceColorResolver {
    public static final AtAGlanceStyleColor$PaletteColor.Companion Companion = new AtAGlanceStyleColor$PaletteColor.Companion();
    // Lazily created serializers for the palette and swatch fields
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory2(12)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory2(13))};
    public final AtAGlanceStyleColor$PaletteColor.Palette palette;
    public final AtAGlanceStyleColor$PaletteColor.Swatch swatch;

    // Used by the serializer; seen is the bit mask of the fields that were read
    public AtAGlanceStyleColor$PaletteColor(int seen, AtAGlanceStyleColor$PaletteColor.Palette palette, AtAGlanceStyleColor$PaletteColor.Swatch swatch) {
        // Both bits (1 for palette, 2 for swatch) must be set; for example, seen = 1 masks to 1,
        // which is not 3, so a stored value missing its swatch is rejected.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AtAGlanceStyleColor$PaletteColor.$serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.palette = palette;
        this.swatch = swatch;
    }

    /**
     * Direct constructor for code; both arguments must be non-null, because resolveColor and
     * hashCode switch on them or call methods on them.
     */
    public AtAGlanceStyleColor$PaletteColor(AtAGlanceStyleColor$PaletteColor.Palette palette, AtAGlanceStyleColor$PaletteColor.Swatch swatch) {
        this.palette = palette;
        this.swatch = swatch;
    }

    /**
     * The context is unused here; the color comes only from colorContext.
     */
    @Override
    public final Integer resolveColor(Context context, ColorContext colorContext) {
        ColorPalette colorPalette;
        switch (this.palette) {
            case MATERIAL_LIGHT:
                colorPalette = colorContext.materialLight;
                break;
            case MATERIAL_VIVID:
                colorPalette = colorContext.materialVivid;
                break;
            case BRIGHT:
                colorPalette = colorContext.bright;
                break;
            case OUTLINE_CHROMA:
                colorPalette = colorContext.outlineChroma;
                break;
            // Reached only if an enum constant is added without a matching case; each new Palette
            // value needs a branch here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (this.swatch) {
            case STROKE:
                return colorPalette.stroke;
            case VIVID:
                return colorPalette.vivid;
            case MUTED:
                return colorPalette.muted;
            case OFF_WHITE:
                return colorPalette.offWhite;
            // As above, each new Swatch value needs a branch here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits to true; otherwise both enums must match. Comparing with == is
        // correct because enum constants are singletons.
        if (this != o) {
            if (!(o instanceof AtAGlanceStyleColor$PaletteColor)) {
                return false;
            }

            AtAGlanceStyleColor$PaletteColor other = (AtAGlanceStyleColor$PaletteColor)o;
            if (this.palette != other.palette) {
                return false;
            }

            if (this.swatch != other.swatch) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the usual 31 multiplier so that it agrees with equals. Enum
        // hash codes are identity-based, so the value can differ between runs and must not be
        // stored.
        int result = this.palette.hashCode();
        return result * 31 + this.swatch.hashCode();
    }

    @Override
    public final String toString() {
        return "PaletteColor(palette=" + this.palette + ", swatch=" + this.swatch + ")";
    }

    /**
     * The serialized strings are the stored form; changing one breaks settings saved earlier.
     */
    public static enum Swatch implements SerializedEnum {
        STROKE("stroke"),
        VIVID("vivid"),
        MUTED("muted"),
        OFF_WHITE("off_white");

        private final String serialized;
        private static final EnumEntries ENTRIES;

        private Swatch(String serialized) {
            this.serialized = serialized;
        }

        @Override
        public String getSerialized() {
            return this.serialized;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        static {
            ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    /**
     * As with Swatch, the serialized strings are the stored form and must stay stable.
     */
    public static enum Palette implements SerializedEnum {
        MATERIAL_LIGHT("material_light"),
        MATERIAL_VIVID("material_vivid"),
        BRIGHT("bright"),
        OUTLINE_CHROMA("outline_chroma");

        private final String serialized;
        private static final EnumEntries ENTRIES;

        private Palette(String serialized) {
            this.serialized = serialized;
        }

        @Override
        public String getSerialized() {
            return this.serialized;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        static {
            ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final AtAGlanceStyleColor$PaletteColor.$serializer INSTANCE = new AtAGlanceStyleColor$PaletteColor.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Serial name "palette" with two elements; the element indexes 0 and 1 must match the
            // cases in deserialize and the order in serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("palette", INSTANCE, 2);
            generatedDescriptor.addElement("palette", false);
            generatedDescriptor.addElement("swatch", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final AtAGlanceStyleColor$PaletteColor deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = AtAGlanceStyleColor$PaletteColor.$childSerializers;
            AtAGlanceStyleColor$PaletteColor.Palette palette = null;
            AtAGlanceStyleColor$PaletteColor.Swatch swatch = null;
            boolean reading = true;

            int seen = 0;
            while(reading) {
                // Fields may arrive in any order; each one sets its own bit in seen, and -1 ends
                // the loop.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // For a repeated key, the last occurrence wins.
                    palette = (AtAGlanceStyleColor$PaletteColor.Palette)input.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), palette);
                    seen |= 1;
                    break;
                case 1:
                    swatch = (AtAGlanceStyleColor$PaletteColor.Swatch)input.decodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), swatch);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Throws when either field was absent; see the mask check in the constructor.
            return new AtAGlanceStyleColor$PaletteColor(seen, palette, swatch);
        }

        public final void serialize(Encoder encoder, AtAGlanceStyleColor$PaletteColor value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = AtAGlanceStyleColor$PaletteColor.$childSerializers;
            output.encodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), value.palette);
            output.encodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), value.swatch);
            // Closes the structure opened above and must pair with beginStructure.
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = AtAGlanceStyleColor$PaletteColor.$childSerializers;
            // Order must match the descriptor's element indexes.
            return new KSerializer[]{(KSerializer)serializers[0].getValue(), (KSerializer)serializers[1].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AtAGlanceStyleColor$PaletteColor) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return AtAGlanceStyleColor$PaletteColor.$serializer.INSTANCE;
        }
    }
}
