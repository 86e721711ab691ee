/*
 * Names a downloadable font by an id and a variant, both required to be non-blank. It is parsed
 * from and printed as text of the form "id|variant", and maps to a .ttf file name. The nested
 * serializer writes and reads the two strings as a structure with elements "id" and "variant". On
 * decoding it passes a bit mask of the fields it saw to a constructor that rejects a missing one
 * before running the same blank checks. Equality and hashing use both fields.
 */
package dralalio.launcher.text;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.MessageBuilder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.text.StringsKt;

public final class RemoteFont {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String variant;

    public static final class Companion {


        /**
         * Splits on every "|" with no limit: one piece gets the regular variant, two pieces are id
         * and variant, and any other count is rejected. For example "Inter|bold" gives id Inter
         * and variant bold, "Inter" gives Inter|regular, and "a|b|c" throws
         * IllegalArgumentException. An empty text splits into one empty piece, which the
         * constructor rejects as blank.
         */
        public static RemoteFont parse(final String text) {
            final List split = StringsKt.split(text, new String[]{"|"}, false, 0);
            final int size = split.size();
            if (size != 1) {
                if (size != 2) {
                    throw new IllegalArgumentException(MessageBuilder.concatThree("Invalid font '", text, "'"));
                } else {
                    return new RemoteFont((String) split.get(0), (String) split.get(1));
                }
            } else {
                return new RemoteFont((String) split.get(0), 4);
            }
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** The font written as "id|variant" (see Companion.parse), for callers that name the class. */
    public static RemoteFont parse(final String text) {
        return Companion.parse(text);
    }

    /**
     * Joins id and variant with a hyphen, so Inter|bold maps to "Inter-bold.ttf".
     */
    public final String fileName() {
        return id + "-" + variant + ".ttf";
    }

    @Override
    public final String toString() {
        // Uses the same "id|variant" form that parse reads, so parsing a font's toString() gives
        // back an equal font.
        return MessageBuilder.concatThree(id, "|", variant);
    }

    /**
     * The fields are assigned before the checks, but a blank id or variant still aborts
     * construction with IllegalArgumentException.
     */
    public RemoteFont(final String id, final String variant) {
        this.id = id;
        this.variant = variant;
        if (StringsKt.isBlank(id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (StringsKt.isBlank(variant)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Maps a weight step from 1 to 9 to its variant name, thin through black. parse passes 4 for
     * regular, and any number outside 1 to 9 ends in a NullPointerException from throw null.
     */
    private static String variantName(int i) {
        switch (i) {
            case 1:
                return "thin";
            case 2:
                return "extra-light";
            case 3:
                return "light";
            case 4:
                return "regular";
            case 5:
                return "medium";
            case 6:
                return "semi-bold";
            case 7:
                return "bold";
            case 8:
                return "extra-bold";
            case 9:
                return "black";
            default:
                throw null;
        }
    }

    public RemoteFont(String font, int i) {
        this(font, variantName(i));
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteFont)) {
            return false;
        }
        final RemoteFont remoteFont = (RemoteFont) obj;
        if (!Intrinsics.areEqual(this.id, remoteFont.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variant, remoteFont.variant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the id hash by 31 and adds the variant hash, matching equals, which compares
        // exactly these two fields.
        return this.variant.hashCode() + (this.id.hashCode() * 31);
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        static {
            // Describes two required string elements at indices 0 and 1, which deserialize and
            // serialize address by position.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.text.RemoteFont", INSTANCE, 2);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("variant", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final RemoteFont deserialize(final Decoder decoder) {
            final SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int i = 0;
            String id = null;
            String variant = null;
            // Reads elements in whatever order the decoder yields them until it returns -1 for the
            // end of the structure, recording each one seen as a bit in i. An index past 1 raises
            // UnknownFieldException.
            while (reading) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        id = beginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        variant = beginStructure.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Hands the mask to the three-argument constructor, so a payload lacking either
            // element fails there instead of producing a font with a null field.
            return new RemoteFont(id, i, variant);
        }

        public final void serialize(final Encoder encoder, final RemoteFont remoteFont) {
            final SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Both elements are always written, since neither may be blank or absent.
            beginStructure.encodeStringElement(serialDescriptor, 0, remoteFont.id);
            beginStructure.encodeStringElement(serialDescriptor, 1, remoteFont.variant);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object obj) {
            serialize(encoder, (RemoteFont) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private static final SerialDescriptor descriptor;
    }

    // Bit 1 of the mask marks a decoded id, bit 2 a decoded variant; both are required.
    public RemoteFont(String id, int i, String variant) {
        // The value 3 means both bits are set. For example, a payload with only an id gives i = 1,
        // and throwMissingFieldException reports the variant element as missing.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.variant = variant;
        if (StringsKt.isBlank(id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (StringsKt.isBlank(variant)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
