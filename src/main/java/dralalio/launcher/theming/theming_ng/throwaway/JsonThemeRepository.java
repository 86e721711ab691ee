/*
 * Describes one theme stub, holding a theme id, a wallpaper id and an icon pack package name that
 * may be null, and converts it to and from kotlinx.serialization formats such as JSON. The nested
 * $serializer singleton's descriptor fixes these as elements 0, 1 and 2. Its deserialize sets one
 * bit of a mask per element read, and the constructor refuses the result unless all three bits are
 * set. Companion.serializer returns that same singleton, and equals and hashCode both cover all
 * three fields.
 */
package dralalio.launcher.theming.theming_ng.throwaway;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import common.DialogUtils;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.CoreUtils;
import app.launcher.MessageBuilder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The themes kept as JSON by the theming rework; holds the JSON form of one theme.
 */
public final class JsonThemeRepository {
    public static final class ThemeStubJson {
        public static final Companion Companion = new Companion();
        public final String themeId;
        public final String wallpaperId;
        public final String iconPackPackageName;

        /**
         * Receives the decoder's mask with the values in element order. For example, input holding
         * only themeId and wallpaperId gives mask 3, and 3 & 7 is 3, so throwMissingFieldException
         * throws with the expected 7. The throw null after that call is never reached.
         */
        public ThemeStubJson(int seen, String themeId, String wallpaperId, String iconPackPackageName) {
            // Each bit of the mask marks one decoded element; all three are required.
            if (7 != (seen & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.themeId = themeId;

            this.wallpaperId = wallpaperId;

            this.iconPackPackageName = iconPackPackageName;
        }

        @Override
        public final String toString() {
            return MessageBuilder.appendBoth(DialogUtils.concatAll("ThemeStubJson(themeId=", this.themeId,
                    ", wallpaperId=", this.wallpaperId, ", iconPackPackageName="), this.iconPackPackageName, ")");
        }

        @Override
        public final int hashCode() {
            // Starts from themeId's hash times 31 and passes it, with wallpaperId and 31, to
            // CoreUtils.hashCombine. It then adds iconPackPackageName's hash, or 0 when that name
            // is null, so a stub without an icon pack still hashes.
            return CoreUtils.hashCombine(this.wallpaperId, this.themeId.hashCode() * 31, 31) + (this.iconPackPackageName == null ? 0 : this.iconPackPackageName.hashCode());
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ThemeStubJson)) {
                return false;
            }
            ThemeStubJson themeStubJson = (ThemeStubJson) obj;
            // Intrinsics.areEqual treats two nulls as equal, so stubs that both lack an icon pack
            // compare equal, in line with hashCode using 0 for null.
            return Intrinsics.areEqual(this.themeId, themeStubJson.themeId) && Intrinsics.areEqual(this.wallpaperId, themeStubJson.wallpaperId) && Intrinsics.areEqual(this.iconPackPackageName, themeStubJson.iconPackPackageName);
        }

        public static final class $serializer implements GeneratedSerializer {
            /**
             * Static initializers run in textual order, so INSTANCE is already set when the block
             * below passes it to the descriptor.
             */
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // The add order gives the indices 0, 1 and 2. All three elements are added as not
                // optional, so even the nullable icon pack name must be present in the input, if
                // only as null.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository.ThemeStubJson",
                        INSTANCE, 3);
                generatedDescriptor.addElement("themeId", false);
                generatedDescriptor.addElement("wallpaperId", false);
                generatedDescriptor.addElement("iconPackPackageName", false);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // The serializers line up with the descriptor's indices. The third is wrapped as
                // nullable, so it accepts and emits null.
                return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override
            public final ThemeStubJson deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                boolean reading = true;
                String themeId = null;
                String wallpaperId = null;
                String iconPackPackageName = null;
                int seen = 0;
                // Runs until the decoder reports -1 (done). Elements may arrive in any order, a
                // repeated element overwrites its earlier value, and any index other than 0, 1 or
                // 2 raises UnknownFieldException.
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        themeId = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        wallpaperId = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (decodeElementIndex != 2) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        // A null value still sets bit 4. For example,
                        // {"themeId":"a","wallpaperId":"w","iconPackPackageName":null} gives mask
                        // 7 and a stub with no icon pack.
                        iconPackPackageName = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, iconPackPackageName);
                        seen |= 4;
                    }
                }
                beginStructure.endStructure(serialDescriptor);
                return new ThemeStubJson(seen, themeId, wallpaperId, iconPackPackageName);
            }

            public final void serialize(Encoder encoder, ThemeStubJson themeStubJson) {
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                beginStructure.encodeStringElement(serialDescriptor, 0, themeStubJson.themeId);
                beginStructure.encodeStringElement(serialDescriptor, 1, themeStubJson.wallpaperId);
                // Unlike the two required strings, the icon pack name goes through the nullable
                // serializer because it may be null.
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE,
                        themeStubJson.iconPackPackageName);
                beginStructure.endStructure(serialDescriptor);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // This is the untyped KSerializer entry. Anything but a ThemeStubJson fails the
                // cast.
                serialize(encoder, (ThemeStubJson) value);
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

}
