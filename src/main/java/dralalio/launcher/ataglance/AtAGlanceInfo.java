/*
 * Holds the identity of a glance style as three values and converts it to and from
 * kotlinx.serialization formats. AtAGlanceInfo is an immutable value with structural equality, so
 * two infos with the same type, preset and variant entries compare and hash alike.
 * Companion.serializer returns the single $serializer. Its descriptor makes type and preset
 * required and variants optional. deserialize supplies an empty map when variants is absent, and
 * serialize normally leaves an empty map out, so a round trip gives back an equal info.
 */
package dralalio.launcher.ataglance;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * What a style is, told apart from its look: the kind of style ("basic", "overlap_clock" ...),
 * the preset it came from ("round", "system" ...) and the choices made on top of it (such as
 * "color" -> "bright"). Each style keeps one; a style equal to its defaults carries the default info.
 */
public final class AtAGlanceInfo {
    public static final Companion Companion = new Companion();

    public final String type;
    public final String preset;
    public final Map<String, String> variants;

    public AtAGlanceInfo(String type, String preset, Map<String, String> variants) {
        // Every argument is checked before any field is set, so a null throws and no half-built
        // info can exist.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(preset, "preset");
        Intrinsics.checkNotNullParameter(variants, "variants");
        this.type = type;
        this.preset = preset;
        this.variants = variants;
    }

    public AtAGlanceInfo(String type, String preset) {
        // An info made here equals one built with any other empty map, since Map.equals compares
        // entries only.
        this(type, preset, Collections.emptyMap());
    }

    public final String getType() {
        return type;
    }

    public final String getPreset() {
        return preset;
    }

    public final Map<String, String> getVariants() {
        return variants;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AtAGlanceInfo)) {
            return false;
        }
        AtAGlanceInfo info = (AtAGlanceInfo) other;
        // Map.equals ignores entry order, so variants built in different orders still match.
        return type.equals(info.type) && preset.equals(info.preset) && variants.equals(info.variants);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, so equal infos always get equal hashes, as
        // hash-based collections need.
        return (((type.hashCode() * 31) + preset.hashCode()) * 31) + variants.hashCode();
    }

    @Override
    public String toString() {
        return "AtAGlanceInfo(type=" + type + ", preset=" + preset + ", variants=" + variants + ")";
    }

    public static final class Companion {
        /**
         * The info of a basic style drawn in one remote font (a RemoteFont): its stored form
         * "id|variant", which RemoteFont.toString writes, names the font.
         */
        public static AtAGlanceInfo forFont(Object font) {
            Intrinsics.checkNotNullParameter(font, "font");
            // The singleton map cannot be changed, and the result equals any other basic/font info
            // whose font string is the same.
            return new AtAGlanceInfo("basic", "font", Collections.singletonMap("font", font.toString()));
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        /**
         * Shared by childSerializers, deserialize and serialize; decoded maps are LinkedHashMaps,
         * so they keep the order in which entries were read.
         */
        private static final KSerializer variantsSerializer =
                new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);

        static {
            // Three elements with indices 0 type, 1 preset and 2 variants; these indices must
            // match the ones used in deserialize, serialize and childSerializers.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dralalio.launcher.ataglance.AtAGlanceInfo", INSTANCE, 3);
            builder.addElement("type", false);
            builder.addElement("preset", false);
            // Optional: most styles make no choices on top of their preset.
            builder.addElement("variants", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, variantsSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AtAGlanceInfo deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String type = null;
            String preset = null;
            // Starts as the empty map so that an input without variants still yields a valid info.
            Map<String, String> variants = Collections.emptyMap();
            // Bit mask of the elements read: 1 for type, 2 for preset, 4 for variants.
            int seen = 0;
            while (true) {
                // Elements may arrive in any order; -1 means the structure has no more elements.
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    type = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    preset = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    variants = (Map<String, String>) composite.decodeSerializableElement(descriptor, 2, variantsSerializer, variants);
                    seen |= 4;
                } else {
                    // Any index outside 0..2 is an element the descriptor does not list.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // Only type and preset (mask 3) are required. Example: an input with only type gives
            // seen 1, and 1 & 3 = 1, so preset is reported missing; the variants bit 4 plays no
            // part here.
            if ((seen & 3) != 3) {
                kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
            }
            return new AtAGlanceInfo(type, preset, variants);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            AtAGlanceInfo info = (AtAGlanceInfo) value;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, info.type);
            composite.encodeStringElement(descriptor, 1, info.preset);
            // Empty variants are skipped unless the format asks for defaults to be encoded. For
            // ("basic", "round") with no variants only type and preset are written, and
            // deserialize restores the empty map.
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !info.variants.isEmpty()) {
                composite.encodeSerializableElement(descriptor, 2, variantsSerializer, info.variants);
            }
            composite.endStructure(descriptor);
        }
    }
}
