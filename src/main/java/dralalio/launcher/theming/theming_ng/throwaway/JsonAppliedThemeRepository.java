/*
 * Describes one applied-theme entry, a theme id plus a long time value, and converts it to and
 * from kotlinx.serialization formats such as JSON. The nested $serializer singleton owns a
 * descriptor that fixes the element names and indices, themeId at 0 and appliedOn at 1. Its
 * deserialize records each element it reads as one bit of a mask and hands the mask to the entry's
 * constructor, which rejects an entry missing either element. Companion.serializer returns that
 * same singleton, and equals, hashCode and toString all use both fields.
 */
package dralalio.launcher.theming.theming_ng.throwaway;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The record of applied themes kept as JSON by the theming rework; holds one entry's JSON form.
 */
public final class JsonAppliedThemeRepository {
    public static final class AppliedThemeJson {
        public static final Companion Companion = new Companion();
        public final String themeId;
        public final long appliedOn;

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Takes the decoder's mask first, then the values in the order (appliedOn, themeId), which
         * is the reverse of the element order. Bit 1 means themeId was read and bit 2 means
         * appliedOn was read. With only themeId read the mask is 1, and 1 & 3 is 1, not 3, so
         * throwMissingFieldException throws and names the absent field from the descriptor. The
         * throw null after that call is never reached.
         */
        public AppliedThemeJson(int seen, long appliedOn, String themeId) {
            if (3 != (seen & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.themeId = themeId;
            this.appliedOn = appliedOn;
        }

        @Override
        public final int hashCode() {
            // Takes themeId's hash times 31 and adds appliedOn folded into an int by XOR of its
            // high and low 32 bits. For appliedOn 5 the fold is 5, giving hash(themeId) * 31 + 5.
            int hashCode = this.themeId.hashCode() * 31;
            long time = this.appliedOn;
            return hashCode + ((int) (time ^ (time >>> 32)));
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AppliedThemeJson)) {
                return false;
            }
            AppliedThemeJson json = (AppliedThemeJson) other;
            if (!Intrinsics.areEqual(this.themeId, json.themeId)) {
                return false;
            }
            return this.appliedOn == json.appliedOn;
        }

        @Override
        public final String toString() {
            return "AppliedThemeJson(themeId=" + this.themeId + ", appliedOn=" + this.appliedOn + ")";
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                // INSTANCE is set before the descriptor is built because the descriptor is given
                // the serializer. Both elements are added as not optional, and their add order
                // sets the indices 0 and 1 that deserialize and serialize rely on.
                $serializer serializer = new $serializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.theming_ng.throwaway.JsonAppliedThemeRepository.AppliedThemeJson", serializer, 2);
                generatedDescriptor.addElement("themeId", false);
                generatedDescriptor.addElement("appliedOn", false);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
            }

            @Override
            public final AppliedThemeJson deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                boolean running = true;
                String themeId = null;
                int mask = 0;
                long appliedOn = 0;
                // Reads elements in whatever order the decoder reports them until it returns -1
                // (done). An element that appears twice overwrites its earlier value, and its bit
                // stays set. Any index other than 0 or 1 raises UnknownFieldException.
                while (running) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        running = false;
                    } else if (decodeElementIndex == 0) {
                        themeId = beginStructure.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        appliedOn = beginStructure.decodeLongElement(descriptor, 1);
                        mask |= 2;
                    }
                }
                // The structure is closed before the constructor's mask check, so a missing field
                // is reported only after the whole object has been consumed.
                beginStructure.endStructure(descriptor);
                return new AppliedThemeJson(mask, appliedOn, themeId);
            }

            public final void serialize(Encoder encoder, AppliedThemeJson json) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                beginStructure.encodeStringElement(descriptor, 0, json.themeId);
                beginStructure.encodeLongElement(descriptor, 1, json.appliedOn);
                beginStructure.endStructure(descriptor);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                // The entry has no type parameters, so this returns the shared empty array.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // This is the untyped entry from KSerializer. A value of any other type fails the
                // cast with ClassCastException.
                serialize(encoder, (AppliedThemeJson) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }
    }

}
