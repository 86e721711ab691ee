/*
 * Represents a field-less push payload of the PushData family whose serialized form is an empty
 * structure with the serial name IRAv. The single $serializer instance, reached through
 * Companion.serializer, declares no elements and no child serializers. Writing opens and
 * immediately closes the structure. Reading accepts only an immediate end of structure and returns
 * a fresh instance; any element index raises UnknownFieldException.
 */
package dralalio.launcher.backend.push.data.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InvitationRewardAvailable implements PushData {
    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Zero elements, and the serial name is the only thing separating this payload from
         * InvitationRewardAccepted, whose serializer is otherwise the same.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("IRAv", $serializer.INSTANCE, 0);

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (InvitationRewardAvailable) obj);
        }

        @Override
        public InvitationRewardAvailable deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // Only one index is read: with no fields, anything but the end marker means the input
            // does not match this type.
            final int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
            // The type has no fields, so only the end marker is accepted.
            if (decodeElementIndex == -1) {
                compositeDecoder.endStructure(descriptor2);
                return new InvitationRewardAvailable();
            }
            // Reached for every index other than -1, since no element index is valid for an empty
            // descriptor.
            throw new UnknownFieldException(decodeElementIndex);
        }

        public void serialize(Encoder encoder, InvitationRewardAvailable invitationRewardAvailable) {
            SerialDescriptor descriptor2 = getDescriptor();
            // Nothing of the instance is read; the output is an empty structure whatever object is
            // passed.
            encoder.beginStructure(descriptor2).endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
