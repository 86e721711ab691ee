/*
 * Holds a partial view of a stored legacy clock style, made of a required type string and an
 * optional nullable RemoteFont, and converts it to and from structured data through
 * kotlinx.serialization. The nested serializer owns a two-element descriptor. deserialize reads
 * elements in any order, records which ones arrived in a bit mask, and passes that mask to the
 * constructor, which rejects input without type and leaves font null when it is absent. serialize
 * always writes type and writes font only when it is non-null or the format asks for defaults.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import dralalio.launcher.text.RemoteFont;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto {
    public static final Companion Companion = new Companion();
    public final String type;
    public final RemoteFont font;

    /**
     * Called by the serializer with seen as the mask of decoded elements. For example, input
     * holding only type gives seen 1, so font becomes null whatever the font argument is; input
     * holding only font gives seen 2, which fails the bit 0 check and throws a missing-field
     * exception.
     */
    public AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto(int seen,
            String type, RemoteFont font) {
        // Bit 0 marks the required "type" element, bit 1 the optional "font" element.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this statement is never reached; it
            // only ends the branch before type is assigned.
            throw null;
        }
        this.type = type;
        if ((seen & 2) == 0) {
            this.font = null;
            return;
        }
        this.font = font;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto)) {
            return false;
        }
        AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto dto = (AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto) o;
        if (!Intrinsics.areEqual(type, dto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(font, dto.font)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // type is dereferenced directly, so this relies on type having been set; a null font adds
        // 0.
        int i = type.hashCode() * 31;
        RemoteFont font = this.font;
        return i + (font == null ? 0 : font.hashCode());
    }

    @Override
    public final String toString() {
        return "LegacyBasicStylePartialDto(type=" + type + ", font=" + font + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Index 0 is type (required) and index 1 is font (optional); deserialize and serialize
            // use these same indices.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.ataglance.AtAGlanceStyleManager.migrateLegacyClockStyle.LegacyBasicStylePartialDto",
                    INSTANCE, 2);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("font", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The font serializer is wrapped as nullable because font may be missing or explicitly
            // null; the array order matches the descriptor indices.
            KSerializer fontSerializer = BuiltinSerializersKt.getNullable(RemoteFont.$serializer.INSTANCE);
            return new KSerializer[]{StringSerializer.INSTANCE, fontSerializer};
        }

        @Override
        public final AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String type = null;
            RemoteFont font = null;
            // reading stays 1 until the decoder reports the end of the structure with index -1;
            // each element read sets its bit in seen.
            int reading = 1;
            int seen = 0;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any other index is rejected with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        // The current font is handed to the decoder as the previous value; reading
                        // font again only sets bit 1 again.
                        font = (RemoteFont) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RemoteFont.$serializer.INSTANCE, font);
                        seen |= 2;
                        continue;
                    }
                    type = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(descriptor);
            // The required-field check runs in the constructor, after endStructure has consumed
            // the whole object.
            return new AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto(seen, type,
                    font);
        }

        public final void serialize(Encoder encoder,
                AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            String type = dto.type;
            RemoteFont font = dto.font;
            compositeEncoder.encodeStringElement(descriptor, 0, type);
            // A null font is skipped unless the format encodes defaults, so it normally leaves no
            // font entry, and decoding that output gives seen 1 and a null font again.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || font != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RemoteFont.$serializer.INSTANCE, font);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder,
                    (AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
