package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import android.content.Context;

import app.launcher.AppUtils;
import app.launcher.ColorContext;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Fixed ARGB color that does not depend on the theme or the palette.
 */
public final class AtAGlanceStyleColor$StaticColor extends AtAGlanceColorResolver {
    public static final AtAGlanceStyleColor$StaticColor.Companion Companion = new AtAGlanceStyleColor$StaticColor.Companion();
    public final int color;

    // Used by the serializer; seen is the bit mask of the fields that were read
    public AtAGlanceStyleColor$StaticColor(int seen, int color) {
        // Bit 0 marks that "color" was decoded. Without this check, a missing field would silently
        // become 0, which is fully transparent black, because the decoder starts from color = 0.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AtAGlanceStyleColor$StaticColor.$serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.color = color;
    }

    public AtAGlanceStyleColor$StaticColor() {
        // Opaque black
        this.color = -16777216;
    }

    /**
     * Always returns a color, never null, unlike the theme-based variant.
     */
    @Override
    public final Integer resolveColor(Context context, ColorContext colorContext) {
        return this.color;
    }

    @Override
    public final String toString() {
        return AppUtils.concat("StaticColor(color=", this.color, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AtAGlanceStyleColor$StaticColor)) {
            return false;
        }
        AtAGlanceStyleColor$StaticColor other = (AtAGlanceStyleColor$StaticColor) o;
        return this.color == other.color;
    }

    @Override
    public final int hashCode() {
        // The ARGB int is used directly as the hash, which agrees with equals because equal colors
        // give equal hashes.
        return this.color;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return AtAGlanceStyleColor$StaticColor.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final AtAGlanceStyleColor$StaticColor.$serializer INSTANCE = new AtAGlanceStyleColor$StaticColor.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Serial name "static" with one element that is not optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("static", INSTANCE, 1);
            generatedDescriptor.addElement("color", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final AtAGlanceStyleColor$StaticColor deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The placeholder 0 is never used, because the seen check in the constructor rejects
            // input without a color.
            int color = 0;
            boolean reading = true;
            int seen = 0;

            while(reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Decoded as a plain int, so the stored value is the signed ARGB int; for
                    // example, opaque black is stored as -16777216.
                    color = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                default:
                    // Only index 0 exists in this descriptor; any other index is rejected.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new AtAGlanceStyleColor$StaticColor(seen, color);
        }

        public final void serialize(Encoder encoder, AtAGlanceStyleColor$StaticColor value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The argument order here is (index, value, descriptor), which differs from the
            // decoder call above.
            output.encodeIntElement(0, value.color, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AtAGlanceStyleColor$StaticColor) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
